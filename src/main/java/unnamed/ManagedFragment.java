/*
 * Base for pages that delegate their title, style and buttons to the navigator from getNavigator.
 * initViews attaches the page, shows the content and registers it on EventBus2. onDestroyView
 * disposes the navigator and unregisters, so registration lasts one view lifetime.
 */
package unnamed;

import com.quanorix.commongui.gui.common.fragments.BaseCommonFragment;
import com.quanorix.commongui.gui.common.fragments.GuiPresenter;

public abstract class ManagedFragment extends PermissionFragment {
    @Override
    public abstract BaseCommonFragment getNavigator();

    @Override
    public void initViews() {
        BaseCommonFragment navigator = getNavigator();
        navigator.attachPage(this);
        navigator.setContentVisible(true);
        EventBus2.register(this);
    }

    public void setPageTitle(int titleRes) {
        getNavigator().setTitle(titleRes);
    }

    public void resetPage() {
        getNavigator().applyDefaultStyle();
    }

    public void replacePageItems(PageButton first, PageButton second) {
        getNavigator().setButtons(first, second);
    }

    @Override
    public void onDestroyView() {
        GuiPresenter navigator = getNavigator();
        // Null-checked here so that teardown still unregisters from EventBus2 when there is no
        // navigator.
        if (navigator != null) {
            navigator.dispose();
        }
        EventBus2.unregister(this);
        super.onDestroyView();
    }
}
