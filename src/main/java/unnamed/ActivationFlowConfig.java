/*
 * Builds the activation step graph with the input step as its root, where result -1 goes straight
 * to the done step, -2 to an error page and -3 to a registration edit step that leads on to
 * activation.
 */
package unnamed;

public class ActivationFlowConfig extends BaseStateMachine {

    public ActivationFlowConfig(StateContext context) {
        super(context);
    }

    @Override
    public void buildGraph() {
        ActivationInputStep inputWrapper = new ActivationInputStep();
        ActivationErrorPage2 activationError = new ActivationErrorPage2();
        RegistrationEditPage registrationError = new RegistrationEditPage();
        ActivationStepScreen activation = new ActivationStepScreen();
        ActivationDoneStep activationDone = new ActivationDoneStep();

        /* Root step */
        setInitialState(inputWrapper);

        /* Handles input */
        addTransition(inputWrapper, -3, registrationError);
        addTransition(registrationError, -1, activation);
        addExit(registrationError, 0);

        addTransition(activation, -1, activationDone);
        addExit(activation, 0);

        addTransition(inputWrapper, -2, activationError);
        addExit(activationError, 0);
        // On the error page, result 3 loops back to the input step instead of exiting.
        addReturnTransition(activationError, 3, inputWrapper);

        /* Finishing */
        addTransition(inputWrapper, -1, activationDone);
        addExit(activationDone, -1);
    }
}
