/*
 * Builds the transition graph for an activation flow. It starts at FrontendActivationStep, and
 * each step's integer result selects the next step, an exit, or a return to the start.
 */
package unnamed;

public class NodeGraphConfig extends BaseStateMachine {
    public NodeGraphConfig(StateContext stateContext) {
        super(stateContext);
    }

    @Override
    public void buildGraph() {
        FrontendActivationStep frontendActivationStep = new FrontendActivationStep();
        ActivationErrorPage2 activationErrorPage2 = new ActivationErrorPage2();
        RegistrationEditPage registrationEditPage = new RegistrationEditPage();
        ActivationStepScreen activationStepScreen = new ActivationStepScreen();
        // A code's meaning depends on the step: -1 exits from the front step but moves the edit
        // page to ActivationStepScreen.
        setInitialState(frontendActivationStep);
        addTransition(frontendActivationStep, -3, registrationEditPage);
        addTransition(registrationEditPage, -1, activationStepScreen);
        addExit(registrationEditPage, 0);
        addTransition(frontendActivationStep, -2, activationErrorPage2);
        addExit(activationErrorPage2, 0);
        addReturnTransition(activationErrorPage2, 3, frontendActivationStep);
        addExit(activationStepScreen, -1);
        addExit(frontendActivationStep, -1);
    }
}
