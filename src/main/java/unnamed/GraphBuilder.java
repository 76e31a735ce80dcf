/*
 * Wires four states into the base state machine, starting at the password screen, with forward
 * transitions, return transitions and one exit, each keyed by an integer code.
 */
package unnamed;

public class GraphBuilder extends BaseStateMachine {

    public GraphBuilder(StateContext context) {
        super(context);
    }

    // Builds the authorization flow between the screens
    @Override
    public void buildGraph() {
        EnterPasswordAuthScreen passwordScreen = new EnterPasswordAuthScreen();
        AuthorizationProgressTask authorizationStep = new AuthorizationProgressTask();
        AuthorizationFailedScreen failedScreen = new AuthorizationFailedScreen();
        AuthorizationCompletedScreen completedScreen = new AuthorizationCompletedScreen();

        setInitialState(passwordScreen);
        addTransition(passwordScreen, -1, authorizationStep);
        addTransition(authorizationStep, -1, completedScreen);

        // The authorization step has two forward outcomes: code -1 leads to the completed screen
        // and code -100 to the failed screen.
        addTransition(authorizationStep, -100, failedScreen);

        addReturnTransition(authorizationStep, 0, passwordScreen);

        addReturnTransition(failedScreen, 3, authorizationStep);
        addReturnTransition(failedScreen, 0, passwordScreen);

        addReturnTransition(completedScreen, 0, passwordScreen);
        addReturnTransition(completedScreen, -100, passwordScreen);
        // Code -1 on the completed screen leaves the graph instead of moving to another state.
        addExit(completedScreen, -1);
    }
}
