/*
 * Creates views for a permission page: createView returns a BottomBarTabletPage unless the
 * orientation value is 1 and the layout is not a tablet, and otherwise a ButtonBarHost.
 * createContainer delegates to the page's createHolder.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public final class ViewFactory2 {
    public static ButtonBarHost createView(PermissionPage permissionPage, Context context) {
        if (ScreenUtils.getOrientation(context) != 1 || ScreenUtils.isTabletLayout(context)) {
            return new BottomBarTabletPage(context);
        }
        return new ButtonBarHost(context);
    }

    public static ViewGroup createContainer(PermissionPage permissionPage, Context context) {
        return permissionPage.createHolder(context);
    }
}
