package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * A page with a button bar at its foot; the bar is made by createFooter and placed through
 * createView2, and getFooterView gives it back once the page's view exists.
 */
public interface FooterOwner extends ViewContainer {

    @Override
    ViewGroup createView2(Context context);

    ButtonBarHost createFooter(Context context);

    ViewGroup getHeaderView();

    ViewGroup getFooterView();
}
