/*
 * Exposes a dialog fragment's root view through a static accessor.
 */
package unnamed;

import android.view.ViewGroup;

public final class FragmentViewAccessor {
    public static ViewGroup getView(BaseDialogFragment _this) {
        return _this.getRootView();
    }
}
