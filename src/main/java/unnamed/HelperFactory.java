/*
 * Fragment host whose createDelegate returns a new HelperDelegate bound to this host.
 */
package unnamed;

public class HelperFactory extends BaseFragmentHost {

    @Override
    public HelperDelegate createDelegate() {
        return new HelperDelegate(this);
    }
}
