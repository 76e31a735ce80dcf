/*
 * Builds the startup wizard as a state machine of step objects joined by result codes, starting at
 * the EulaStep. The main path advances on -1: start, consent, login, account, permissions, the MUI
 * support module, email selection, activation, storage access and the finished page, which exits
 * on -1. Side branches open the EULA detail on 1 and return on -1, and return from consent on 0.
 */
package unnamed;

public class FlowGraph extends BaseStateMachine {

    public FlowGraph(StateContext context) {
        super(context);
    }

    // edges are keyed by the result code of the source step
    @Override
    public void buildGraph() {
        LoginStep	loginPage = new LoginStep();
        EulaStep	startPage = new EulaStep();
        AccountStep	accountPage = new AccountStep();
        EulaDetailStep	eulaPage = new EulaDetailStep();
        UserConsentStep	consentPage = new UserConsentStep();
        PermissionsStep	permissionsPage = new PermissionsStep();
        MuiSupportModule muiSuccess = new MuiSupportModule();
        SelectEmailStep selectEmailPage = new SelectEmailStep();
        BranchStep	licenceInfo = new BranchStep();
        CheckMyEsetErrorStep	error = new CheckMyEsetErrorStep();
        FinishStep	finishPage = new FinishStep();
        ActivationStepState	activatePage = new ActivationStepState();
        GrantManageStorageStep	grantManageStorage = new GrantManageStorageStep();
        StartupWizardFinishedPage2    finishedPage = new StartupWizardFinishedPage2();
        setInitialState(startPage);

        addTransition(startPage, 1, eulaPage);
        addReturnTransition(eulaPage, -1, startPage);

        addTransition(startPage, -1, consentPage);
        addReturnTransition(consentPage, 0, startPage);

        addTransition(consentPage, -1, loginPage);

        addTransition(loginPage, -1, accountPage);
        addTransition(accountPage, -1, permissionsPage);
        addTransition(permissionsPage, -1, muiSuccess);
        addTransition(muiSuccess, -1, selectEmailPage);
        addTransition(selectEmailPage, -1, activatePage);

        // From the licence branch, codes 11 and -1 lead to activation, 5 to the finish step and
        // -100 to the error step, which returns on 3 or goes to activation on 0.
        addTransition(licenceInfo, 11, activatePage);
        addTransition(licenceInfo, -1, activatePage);
        addTransition(licenceInfo, 5, finishPage);
        addTransition(licenceInfo, -100, error);
        addReturnTransition(error, 3, licenceInfo);
        addTransition(error, 0, activatePage);

        // The finish step returns to email selection on 0 and moves to activation on 11, -1 or 2.
        addReturnTransition(finishPage, 0, selectEmailPage);
        addTransition(finishPage, 11, activatePage);
        addTransition(finishPage, -1, activatePage);
        addTransition(finishPage, 11, activatePage);
        addTransition(finishPage, 2, activatePage);

        addTransition(activatePage, -1, grantManageStorage);
        addTransition(grantManageStorage, -1, finishedPage);

        addExit(finishedPage, -1);
    }
}
