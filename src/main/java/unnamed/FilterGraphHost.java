/*
 * Supplies a FilterGraphBuilder bound to this host as its delegate state machine.
 */
package unnamed;

public class FilterGraphHost extends BaseFragmentHost {
    @Override
    public BaseStateMachine createDelegate() {
        return new FilterGraphBuilder(this);
    }
}
