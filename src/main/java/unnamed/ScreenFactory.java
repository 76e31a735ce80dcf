/*
 * Supplies a new ScreenStateMachine bound to this context whenever a manager is requested.
 */
package unnamed;

public class ScreenFactory extends StateContext {
    public ScreenFactory() {
    }

    @Override
    public BaseStateMachine createManager() {
        return new ScreenStateMachine(this);
    }
}
