package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Permission page that is able to create its view.
 */
public interface PermissionPage extends ViewContainer {

    /**
     * Creates permission page view, it does not have to be included into view hierarchy
     *
     * @param context view creation context
     * @return newly created view
     */
    @Override
    ViewGroup createView2(Context context);

    /**
     * Creates holder that should be used if page require additional bottom row with buttons
     *
     * @param context context
     * @return button bar host for permission page
     */
    ButtonBarHost createHolder(Context context);
}
