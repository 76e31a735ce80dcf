/*
 * Supplies a MainComponentGraph bound to this host as its presenter.
 */
package unnamed;

@Deprecated
public class LegacyPresenterHost extends StateContext {

    @Override
    public MainComponentGraph createPresenter() {
        return new MainComponentGraph(this);
    }
}
