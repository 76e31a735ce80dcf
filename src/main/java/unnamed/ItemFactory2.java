/*
 * State context whose state machine is a new DisconnectFlow bound to it.
 */
package unnamed;

public class ItemFactory2 extends StateContext {

    @Override
    public BaseStateMachine createStateMachine() {
        return new DisconnectFlow(this);
    }
}
