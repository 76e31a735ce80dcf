/*
 * Wizard module for authorization. It names the class of its start screen and maps four screen
 * keys to constructors of their pages. It ends the wizard session when an operation result
 * arrives.
 */
package unnamed;

public class AuthorizationModule extends BaseWizardActivity {
    @Override
    public Class<? extends StateContext> getStartScreenClass() {
        return SecondaryPageFactory.class;
    }

    @Override
    public void registerScreens() {
        registerScreen("authorization_enter_password", EnterPasswordFragment::new);
        registerScreen("authorization_operation_progress", OperationProgressFragment::new);
        registerScreen("authorization_operation_error", AntitheftOperationErrorPage::new);
        registerScreen("authorization_create_pin", CreatePinFragment::new);
    }

    @Override
    public void onOperationResult(int requestCode, Object operationResult) {
        // Every result completes the session; requestCode and the result value are ignored.
        getWizardState().getSession().complete();
    }
}
