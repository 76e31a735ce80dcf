/*
 * Fragment host whose state machine is a DeviceScanJob bound to this host.
 */
package unnamed;

public class SettingsPresenterFragment extends BaseFragmentHost {

    @Override
    public BaseStateMachine createStateMachine() {
        return new DeviceScanJob(this);
    }
}
