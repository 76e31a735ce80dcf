package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Dialog page with a light action bar as its header; createView gives the header bar that
 * BaseDialogFragment adds, createPresenter makes the bar itself (see ViewCreators).
 */
public interface DialogButtonsHolder extends ViewProvider {
    @Override
    ViewGroup createView(Context context);

    ActionBarView createPresenter(Context context);
}
