package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * A screen with a bottom navigation bar; ToolbarContractDefaults holds the usual views.
 */
public interface ToolbarContract {
    ViewGroup createContentView(Context context);

    ButtonBarHost createNavigationBar(Context context);

    boolean hasNavigationBar();
}
