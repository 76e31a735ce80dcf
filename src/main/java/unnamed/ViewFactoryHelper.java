/*
 * Static helpers for ViewFactory3 hosts: the root view comes from the host's presenter, while the
 * toolbar is always a new ActionBarView.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public final class ViewFactoryHelper {

    public static ViewGroup createRootView(ViewFactory3 viewHost, Context context) {
        return viewHost.createPresenter(context);
    }

    public static ActionBarView createToolbar(ViewFactory3 viewHost, Context context) {
        return new ActionBarView(context);
    }
}
