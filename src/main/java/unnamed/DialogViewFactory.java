/*
 * Static helpers: one passes panel creation to the factory, the other creates a new ButtonBarHost
 * and ignores its factory argument.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public final class DialogViewFactory {

    public static ViewGroup createViewGroup(ViewFactory4 factory, Context context) {
        return factory.createPanel(context);
    }

    public static ButtonBarHost createDialogView(ViewFactory4 factory, Context context) {
        return new ButtonBarHost(context);
    }
}
