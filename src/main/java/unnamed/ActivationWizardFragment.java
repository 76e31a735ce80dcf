/*
 * Wizard host that registers three pages by string id and then routes step results. When the
 * wizard is ready, a step result is forwarded as a page result; otherwise the host's navigation
 * stack is finished. Readiness, back handling, initialization and step navigation all delegate to
 * DeviceAdminHelper2.
 */
package unnamed;

/**
 * Активация клиента с помощью мастера.
 */
public class ActivationWizardFragment extends BaseWizardActivity implements AntitheftPage {
    @Override
    public Class<? extends StateContext> getViewModelClass() {
        Class<? extends StateContext> classContext = InjectableContextBase.class;
        return classContext;
    }
    @Override
    public void setupWizard() {
        this.registerPage("ID_ACTIVATION_STEP", WaitPageFragment::new);
        this.registerPage("ID_ERROR_ACTIVATION_PAGE", ActivationErrorFragment::new);
        this.registerPage("ID_ACTIVATION_FINISHED_PAGE", WizardFinishedPage::new);
    }
    @Override
    public void onWizardResult(int stepId, Object data) {
        // Readiness comes from DeviceAdminHelper2.hasDialogFragment. When it is false, the result
        // is dropped and the whole stack finishes instead of showing a page.
        if (this.isReady()) {
            this.showPage(stepId, data);
        } else {
            this.getHost().getNavigationStack().finish();
        }
    }

    @Override
    public boolean isReady() {
        return DeviceAdminHelper2.hasDialogFragment(this);
    }

    @Override
    public void navigateToStep(int stepId) {
        DeviceAdminHelper2.finishWithResult(this, stepId);
    }

    @Override
    public void onInitialize() {
        DeviceAdminHelper2.cancel(this);
    }

    @Override
    public void showPage(int stepId, Object data) {
        DeviceAdminHelper2.sendResult(this, stepId, data);
    }

    @Override
    public boolean isBackAllowed() {
        return DeviceAdminHelper2.canHandleBack(this);
    }
}
