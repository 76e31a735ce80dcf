/*
 * Setup state machine with two pages: a restore-settings step at position 0 that leads, on
 * transition -1, to a progress step at position -1.
 */
package unnamed;

public class PanelSetup extends BaseStateMachine {
    public PanelSetup(BaseFragmentHost baseFragmentHost) {
        super(baseFragmentHost);
    }

    @Override
    public void buildPages() {
        RestoreSettingsStep restoreStep = new RestoreSettingsStep();
        ProgressStepFragment progressStep = new ProgressStepFragment();
        addStep(restoreStep);
        addTransition(restoreStep, -1, progressStep);
        setStepPosition(restoreStep, 0);
        setStepPosition(progressStep, -1);
    }
}
