/*
 * Fragment host whose createDelegate returns a new TargetDelegate bound to this host.
 */
package unnamed;

public class TargetDelegateFactory extends BaseFragmentHost {
    @Override
    public FragmentDelegate createDelegate() {
        return new TargetDelegate(this);
    }
}
