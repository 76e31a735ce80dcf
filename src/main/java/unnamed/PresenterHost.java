/*
 * Context whose created state manager is a license activation flow.
 */
package unnamed;

public class PresenterHost extends StateContext {
    @Override
    public BaseStateMachine createManager() {
        return new LicenseActivationFlow(this);
    }
}
