/*
 * Wizard activity that runs OnboardingWizardContext with a promo page and a wait page registered
 * under string ids. It hands event, back, title and close handling to DeviceAdminHelper2.
 */
package unnamed;

import android.app.Activity;

public class OnboardingWizard extends BaseWizardActivity implements AntitheftPage {

    @Override
    public Class<? extends StateContext> getViewModelClass() {
        return OnboardingWizardContext.class;
    }

    @Override
    public void setupWizard() {
        registerPage("ID_PROMO_STEP", ConnectedHomePromoPage::new);
        registerPage("ID_ACTIVATION_STEP", WaitPageFragment::new);
    }

    @Override
    public void onEvent(int id, Object data) {
        DeviceAdminHelper2.sendResult(this, id, data);
    }

    @Override
    public boolean consumesBack() {
        return DeviceAdminHelper2.hasDialogFragment(this);
    }

    @Override
    public void showTitleRes(int titleRes) {
        DeviceAdminHelper2.finishWithResult(this, titleRes);
    }

    @Override
    public void onClosed() {
        DeviceAdminHelper2.cancel(this);
    }

    @Override
    public void onWizardResult(int operationId, Object object) {
        // RESULT_OK posts PromoCommands.pinTarget on EventBus2; any other result returns to the
        // main page.
        if (operationId == Activity.RESULT_OK) {
            EventBus2.post(PromoCommands.pinTarget);
        } else {
            PageNavigator.popToMainPage();
        }
    }

    @Override
    public boolean isNavigationLocked() {
        return DeviceAdminHelper2.canHandleBack(this);
    }
}
