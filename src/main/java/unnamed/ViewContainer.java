/*
 * Gives access to a context, a view group and a view, and builds a typed view group.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface ViewContainer<T extends ViewGroup> {
    Context getContext();

    ViewGroup getViewGroup();

    View getView();

    T createView2(Context context);
}
