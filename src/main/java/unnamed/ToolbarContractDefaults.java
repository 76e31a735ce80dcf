package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Default views for a ToolbarContract: a plain bottom button bar, and as content view the bar the
 * screen itself builds.
 */
public final class ToolbarContractDefaults {
    public static ViewGroup createContentView(ToolbarContract contract, Context context) {
        return contract.createNavigationBar(context);
    }

    public static ButtonBarHost createNavigationBar(ToolbarContract contract, Context context) {
        // The contract argument is not used here.
        return new ButtonBarHost(context);
    }
}
