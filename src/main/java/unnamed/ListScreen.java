/*
 * Wizard step whose adapter is a FlowGraph built around this step.
 */
package unnamed;

public class ListScreen extends MainWizardStep {

    @Override
    public BaseStateMachine createAdapter() {
        return new FlowGraph(this);
    }
}
