package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Default views for a ToolbarPageFactory: a plain bottom button bar, and as container the bar the
 * factory itself builds.
 */
public final class ViewFactories {
    public static ButtonBarHost createContent(ToolbarPageFactory factory, Context context) {
        // The factory argument is not used here.
        return new ButtonBarHost(context);
    }

    public static ButtonBarHost createButtonBar(ToolbarPageFactory factory, Context context) {
        return new ButtonBarHost(context);
    }

    public static ViewGroup createContainer(ToolbarPageFactory factory, Context context) {
        return factory.createToolbar(context);
    }
}
