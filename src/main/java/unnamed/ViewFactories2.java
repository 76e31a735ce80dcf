package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Static factories for action-bar and presenter views.
 */
public final class ViewFactories2 {
    /**
     * The factory argument is ignored. This always builds a LightActionBarView.
     */
    public static ActionBarView createView(ContextViewFactory contextFactory, Context context) {
        return new LightActionBarView(context);
    }

    /**
     * The container comes entirely from the factory's presenter.
     */
    public static ViewGroup createViewGroup(ContextViewFactory contextFactory, Context context) {
        return contextFactory.createPresenter(context);
    }
}
