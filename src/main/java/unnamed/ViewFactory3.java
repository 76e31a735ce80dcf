/*
 * View provider that also creates an ActionBarView presenter from a Context.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public interface ViewFactory3 extends ViewProvider {
    @Override
    ViewGroup createView(Context context);
    ActionBarView createPresenter(Context context);
}
