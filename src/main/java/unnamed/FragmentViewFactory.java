package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Default bodies of ViewFactory3: the header view is the action bar, and the action bar is a
 * plain ActionBarView made from the context.
 */
public final class FragmentViewFactory {

    public static ViewGroup createView(ViewFactory3 viewFactory, Context context) {
        return viewFactory.createPresenter(context);
    }

    /**
     * The factory is not used; a new action bar is created from the context alone.
     */
    public static ActionBarView createPresenter(ViewFactory3 viewFactory, Context context) {
        return new ActionBarView(context);
    }
}
