/*
 * ViewContainer that can also build a ButtonBarHost toolbar for a given Context.
 */
package unnamed;

import android.content.Context;

public interface ToolbarPageFactory extends ViewContainer {
    ButtonBarHost createToolbar(Context context);
}
