/*
 * State context whose manager is a PermissionsPipelineStep bound to this context.
 */
package unnamed;

public class MainNavigator extends StateContext {

    @Override
    public BaseStateMachine createManager() {
        return new PermissionsPipelineStep(this);
    }
}
