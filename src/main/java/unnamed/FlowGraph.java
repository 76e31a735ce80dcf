/*
 * Defines the startup wizard's step graph: buildGraph creates one instance of each step, marks the
 * start page, and links steps by the result code the source step finishes with. The main path runs
 * from start through consent, login, account, permissions, MUI support, email selection,
 * activation and the manage-storage grant to the finished page, each link taken on result -1. Side
 * links cover the EULA detour from start and the licence branch, error and finish steps.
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
        StartStep	startPage = new StartStep();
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
        setStart(startPage);

        // Result 1 from start opens the EULA, and the EULA's -1 leads back to start through
        // connectReverse.
        connect(startPage, 1, eulaPage);
        connectReverse(eulaPage, -1, startPage);

        connect(startPage, -1, consentPage);
        connectReverse(consentPage, 0, startPage);

        connect(consentPage, -1, loginPage);

        connect(loginPage, -1, accountPage);
        connect(accountPage, -1, permissionsPage);
        connect(permissionsPage, -1, muiSuccess);
        connect(muiSuccess, -1, selectEmailPage);
        connect(selectEmailPage, -1, activatePage);

        // The licence branch sends 11 and -1 to activation, 5 to finish and -100 to the error
        // step; the error step's 3 returns to the branch, and its 0 moves on to activation.
        connect(licenceInfo, 11, activatePage);
        connect(licenceInfo, -1, activatePage);
        connect(licenceInfo, 5, finishPage);
        connect(licenceInfo, -100, error);
        connectReverse(error, 3, licenceInfo);
        connect(error, 0, activatePage);

        connectReverse(finishPage, 0, selectEmailPage);
        connect(finishPage, 11, activatePage);
        connect(finishPage, -1, activatePage);
        connect(finishPage, 11, activatePage);
        connect(finishPage, 2, activatePage);

        connect(activatePage, -1, grantManageStorage);
        connect(grantManageStorage, -1, finishedPage);

        setEnd(finishedPage, -1);
    }
}
