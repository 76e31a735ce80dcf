package unnamed;

import android.view.ViewGroup;

/**
 * Default footer lookup of a FooterOwner: the footer container the page placed.
 */
public final class FooterViewLookup {
    public static ViewGroup getFooterView(FooterOwner owner) {
        return owner.getViewGroup();
    }
}
