package unnamed;

/**
 * State machine for scan setup. It starts at the after-registration step and routes on the integer
 * result each step returns.
 */
public class ScanSetupHandler extends BaseStateMachine {

    public ScanSetupHandler(StateContext stateContext) {
        super(stateContext);
    }

    @Override
    public void buildGraph() {
        AfterRegistrationStep afterRegistration = new AfterRegistrationStep();
        RegistrationEditPage requestRegData = new RegistrationEditPage();
        ActivationStepScreen showActivationDialog = new ActivationStepScreen();
        ActivationErrorPage2 requestNonNativeActivation = new ActivationErrorPage2();
        FinishScanSetupStep finishScanSetup = new FinishScanSetupStep();

        setInitialState(afterRegistration);

        // Result -1 skips straight to finishing. -100 goes to the non-native activation page and
        // -3 asks for registration data first.
        addTransition(afterRegistration, -1, finishScanSetup);
        addTransition(afterRegistration, -100, requestNonNativeActivation);
        addTransition(afterRegistration, -3, requestRegData);
        addTransition(requestRegData, -1, showActivationDialog);
        // Result 0 from the registration page leaves the machine without activation.
        addExit(requestRegData, 0);

        addTransition(showActivationDialog, -1, finishScanSetup);

        addExit(requestNonNativeActivation, 3);
        addExit(requestNonNativeActivation, 0);

        // Finishing is terminal. Result -1 exits the machine.
        addExit(finishScanSetup, -1);
    }
}
