/*
 * Static helpers that build the footer branding view or the content view group.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public final class LayoutFactory {
    /**
     * The factory argument is not used here. A new FooterBrandingView is built from the context.
     */
    public static FooterBrandingView createView(ViewFactory viewFactory, Context context) {
        return new FooterBrandingView(context);
    }

    public static ViewGroup createViewGroup(ViewFactory viewFactory, Context context) {
        return viewFactory.createContent(context);
    }
}
