package unnamed;

/**
 * Host whose presenter is a HostPresenter bound to it.
 */
public class PresenterHost extends StateContext {
    @Override
    public BaseStateMachine createPresenter() {
        return new HostPresenter(this);
    }
}
