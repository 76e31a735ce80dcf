package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Default views for a FooterOwner: a plain button bar, and as footer container the bar the page
 * itself builds.
 */
public final class FooterOwnerDefaults {
    public static ViewGroup createFooterContainer(FooterOwner owner, Context context) {
        return owner.createFooter(context);
    }

    public static ButtonBarHost createFooter(FooterOwner owner, Context context) {
        return new ButtonBarHost(context);
    }
}
