package unnamed;

public class PanelSetup extends BaseStateMachine {
    public PanelSetup(StateContext baseFragmentHost) {
        super(baseFragmentHost);
    }

    @Override
    public void buildGraph() {
        // Only the restore step is added directly; the progress step is reached solely through the
        // transition below.
        RestoreSettingsStep restoreStep = new RestoreSettingsStep();
        ProgressStepFragment progressStep = new ProgressStepFragment();
        setInitialState(restoreStep);
        addTransition(restoreStep, -1, progressStep);
        addExit(restoreStep, 0);
        addExit(progressStep, -1);
    }
}
