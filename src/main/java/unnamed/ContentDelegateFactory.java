/*
 * A host whose createManager returns a new PanelSetup bound to itself.
 */
package unnamed;

public class ContentDelegateFactory extends BaseFragmentHost {
    @Override
    public BaseStateMachine createManager() {
        return new PanelSetup(this);
    }
}
