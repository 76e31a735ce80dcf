package unnamed;

import android.content.Context;

/**
 * Narrows createToolbar to return a ButtonBarHost.
 */
public interface ToolbarPageFactory extends ViewContainer {
    @Override
    ButtonBarHost createToolbar(Context context);
}
