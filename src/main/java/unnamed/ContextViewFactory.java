/*
 * Narrows ViewFactory3 so that, for a Context, it yields a ViewGroup view and an ActionBarView
 * presenter.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public interface ContextViewFactory extends ViewFactory3 {
    @Override
    ViewGroup createView(Context context);

    @Override
    ActionBarView createPresenter(Context context);
}
