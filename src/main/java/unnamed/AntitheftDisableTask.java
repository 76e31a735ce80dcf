/*
 * Builds a three-state flow: the input page goes on result -1 to the progress step, which exits on
 * -1 or moves to the error event on -100, and the error event returns to the input page on result
 * 3 or 0.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Antitheft_Disable")
public class AntitheftDisableTask extends BaseStateMachine {
    public AntitheftDisableTask(StateContext host) {
        super(host);
    }

    @Override
    public void buildGraph() {
        AntitheftInputPage antitheftInputPage = new AntitheftInputPage();
        AntitheftOperationProgressStep antitheftOperationProgressStep = new AntitheftOperationProgressStep();
        LogOutErrorEvent errorViewModel = new LogOutErrorEvent();

        setInitialState(antitheftInputPage);
        addTransition(antitheftInputPage, -1, antitheftOperationProgressStep);
        addTransition(antitheftOperationProgressStep, -100, errorViewModel);
        addExit(antitheftOperationProgressStep, -1);

        // Result 0 is registered both as a return to the input page and, further down, as an exit;
        // BaseStateMachine decides which one applies.
        addReturnTransition(errorViewModel, 3, antitheftInputPage);
        addReturnTransition(errorViewModel, 0, antitheftInputPage);

        addExit(errorViewModel, 0);
    }
}
