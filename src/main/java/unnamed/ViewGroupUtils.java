/*
 * Static shortcut that returns a ViewContainer's view group; RestoreDialog's getView2 uses it.
 */
package unnamed;

import android.view.ViewGroup;

public final class ViewGroupUtils {
    public static ViewGroup getViewGroup(ViewContainer container){
        return container.getViewGroup();
    }
}
