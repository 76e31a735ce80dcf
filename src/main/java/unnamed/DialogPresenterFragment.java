/*
 * Fragment host whose state machine is a DialogPresenterStateMachine bound to this host.
 */
package unnamed;

public class DialogPresenterFragment extends BaseFragmentHost {

    @Override
    public BaseStateMachine createStateMachine() {
        return new DialogPresenterStateMachine(this);
    }
}
