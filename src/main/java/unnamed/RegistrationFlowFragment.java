/*
 * Runs the registration wizard: setupWizard maps four page ids to factories, and wizard results
 * are shown as pages while isActive holds, otherwise the navigation stack is finished. The
 * remaining overrides forward to DeviceAdminHelper2 with this instance.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class RegistrationFlowFragment extends BaseWizardActivity implements AntitheftPage {
    @Override
    public Class<? extends StateContext> getViewModelClass() {
        return RegistrationFlowState.class;
    }

    @Override
    public void setupWizard() {
        registerPage("ID_ACTIVATION_STEP", WaitPageFragment::new);
        // Looked up once during setup; the lambda captures it, so each attributes page built later
        // uses this same screen.
        final ActivationScreen activationScreen = getComponent(ActivationScreen.class);
        registerPage("ID_REGISTRATION_ATTRIBUTES_EDIT_PAGE", () -> RegistrationFlowFragment.createAttributesFragment(activationScreen));
        registerPage("ID_ERROR_ACTIVATION_PAGE", ActivationErrorFragment::new);
        registerPage("ID_ACTIVATION_FINISHED_PAGE", WizardFinishedPage::new);
    }

    public static Fragment createAttributesFragment(ActivationScreen activationScreen) {
        return ReflectionUtils.instantiate(BaseDialogFragment2.class, activationScreen.getScreenClass());
    }

    @Override
    public void onWizardResult(int i, Object obj) {
        // When inactive, the result is dropped and the whole navigation stack is finished instead.
        if (isActive()) {
            showPage(i, obj);
        } else {
            getNavigation().getStack().finish();
        }
    }

    @Override
    public boolean isActive() {
        return DeviceAdminHelper2.hasDialogFragment(this);
    }

    @Override
    public void showStep(int i) {
        DeviceAdminHelper2.finishWithResult(this, i);
    }

    @Override
    public void onResume() {
        DeviceAdminHelper2.cancel(this);
    }

    @Override
    public void showPage(int i, Object obj) {
        DeviceAdminHelper2.sendResult(this, i, obj);
    }

    @Override
    public boolean hasPendingResult() {
        return DeviceAdminHelper2.canHandleBack(this);
    }
}
