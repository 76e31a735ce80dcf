/*
 * Wizard state context whose manager is a RouteGraphSetup bound to itself.
 */
package unnamed;

public class DefaultWizardViewModel extends StateContext {

    @Override
    public BaseStateMachine createManager() {
        return new RouteGraphSetup(this);
    }

}
