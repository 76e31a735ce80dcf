/*
 * A deprecated presenter host whose only behaviour is creating a ConnectStartupEvent bound to
 * itself.
 */
package unnamed;

@Deprecated
public class LegacyComponent2 extends LegacyPresenterHost {

    @Override
    public ConnectStartupEvent createPresenter() {
        return new ConnectStartupEvent(this);
    }
}
