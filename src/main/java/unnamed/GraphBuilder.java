/*
 * Wires the authorization screens into a state graph: the password screen leads to the
 * authorization task, which goes to the completed screen on code -1. Back transitions on the
 * listed codes return the flow to earlier screens.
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

        setStartNode(passwordScreen);
        addTransition(passwordScreen, -1, authorizationStep);
        addTransition(authorizationStep, -1, completedScreen);

        // Code -100 from the task goes to the failed screen instead of the completed screen.
        addTransition(authorizationStep, -100, failedScreen);

        addBackTransition(authorizationStep, 0, passwordScreen);

        // From the failed screen, code 3 reruns the authorization task, while code 0 returns to
        // password entry.
        addBackTransition(failedScreen, 3, authorizationStep);
        addBackTransition(failedScreen, 0, passwordScreen);

        addBackTransition(completedScreen, 0, passwordScreen);
        addBackTransition(completedScreen, -100, passwordScreen);
        // The completed screen is the only node with an exit, taken on code -1.
        addExit(completedScreen, -1);
    }
}
