package unnamed;

import com.quanorix.commongui.gui.common.fragments.GuiPresenter;

/**
 * Combines the presenter base with view click handling.
 */
public class FragmentBase extends GuiPresenter implements ViewClickListener {
}
