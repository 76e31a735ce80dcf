/*
 * Registers the four authorization wizard pages by key: password entry, operation progress,
 * operation error and PIN creation. When any wizard result arrives, it completes the wizard
 * state's session and ignores both the request code and the result.
 */
package unnamed;

public class AuthorizationModule extends BaseWizardActivity {
    @Override
    public Class<? extends StateContext> getViewModelClass() {
        return SecondaryPageFactory.class;
    }

    @Override
    public void setupWizard() {
        registerPage("authorization_enter_password", EnterPasswordFragment::new);
        registerPage("authorization_operation_progress", OperationProgressFragment::new);
        registerPage("authorization_operation_error", AntitheftOperationErrorPage::new);
        registerPage("authorization_create_pin", CreatePinFragment::new);
    }

    @Override
    public void onWizardResult(int requestCode, Object operationResult) {
        getWizardState().getSession().complete();
    }
}
