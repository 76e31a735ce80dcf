package unnamed;

/**
 * Account state that MainActivityPresenter picks the UI mode by, read from LogStateSource.
 */
public class UserStateModel extends BaseComponentActivity {

    public boolean isLoggedIn() {
        return resolveParentComponent(LogStateSource.class).isRegistered();
    }

    public boolean isActivated() {
        return resolveParentComponent(LogStateSource.class).isActivated();
    }
}
