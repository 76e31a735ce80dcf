/*
 * Builds a two-step state graph: a location permission step, then a background location step,
 * after which the machine exits.
 */
package unnamed;

public class ChainBuilder extends BaseStateMachine {

    public ChainBuilder(StateContext stateContext) {
        super(stateContext);
    }

    @Override
    public void buildGraph() {
        LocationPermissionStep step1 = new LocationPermissionStep();
        BackgroundLocationStep step2 = new BackgroundLocationStep();
        setInitialState(step1);
        // The transition and the exit are both keyed by the code -1.
        addTransition(step1, -1, step2);
        addExit(step2, -1);
    }
}
