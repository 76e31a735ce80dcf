/*
 * Wizard page for licence activation that maps operation names to page factories. It hands result
 * delivery, cancel and back decisions to DeviceAdminHelper2, always passing itself.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.quanorix.ems2.megafon.R;

public class ScreenWithOperations extends BaseAuthorizationFragment implements AntitheftPage {

    @Override
    public Class<? extends BaseFragmentHost> getControllerClass() {
        return PresenterHost.class;
    }

    @Override
    public void registerOperations() {
        // The waiting page is registered for both licence fetching and activation, and each of the
        // two has its own error page.
        registerOperation("get_licences_operation", WaitPageFragment::new);
        registerOperation("get_licences_error", GetLicencesErrorPage::new);
        registerOperation("select_licence", SelectLicenseFragment::new);
        registerOperation("activation_operation", WaitPageFragment::new);
        registerOperation("activation_error", ActivationErrorPage::new);
    }

    @Override
    public void handleResult(int operation, Object result) {
        // When a dialog fragment is present, the operation is finished as a result; otherwise the
        // navigator pops the back stack.
        if (isActive()) {
            selectPage(operation);
        } else {
            getNavigationView().getNavigator().popBackStack();
        }
    }

    @Override
    public ActionRequest getFlow() {
        return ActionRequest.USER;
    }

    @Override
    public boolean isActive() {
        return DeviceAdminHelper2.hasDialogFragment(this);
    }

    @Override
    public void selectPage(int operation) {
        DeviceAdminHelper2.finishWithResult(this, operation);
    }

    @Override
    public void navigateBack() {
        DeviceAdminHelper2.cancel(this);
    }

    @Override
    public void sendResult(int state, Object result) {
        DeviceAdminHelper2.sendResult(this, state, result);
    }

    /**
     * The wizard holding this page is its parent fragment.
     */
    @Override
    public Fragment getFragment() {
        return getParentFragment();
    }

    @Override
    public int getWizardPageId() {
        return R.id.activation_page_wizard;
    }

    @Override
    public boolean canNavigateBack() {
        // Back navigation is allowed only when DeviceAdminHelper2 reports that it can handle it
        // for this page.
        return DeviceAdminHelper2.canHandleBack(this);
    }
}
