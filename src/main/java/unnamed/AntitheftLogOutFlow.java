/*
 * Builds a small state graph: the initial state moves to the progress state on -1, and the
 * progress state exits the flow on -1 or moves to the error state on -100, from which 3 or 0
 * return to the initial state.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Antitheft_Log_Out")
public class AntitheftLogOutFlow extends BaseStateMachine {
    public AntitheftLogOutFlow(StateContext pContext) {
        super(pContext);
    }

    @Override
    public void buildGraph() {
        InitialState alarmState = new InitialState();
        AntitheftProgressFeature initiationState = new AntitheftProgressFeature();
        LogOutErrorEvent lock = new LogOutErrorEvent();

        setInitialState(alarmState);
        addTransition(alarmState, -1, initiationState);
        addTransition(initiationState, -100, lock);
        addReturnTransition(lock, 3, alarmState);
        addReturnTransition(lock, 0, alarmState);
        addExit(initiationState, -1);
    }
}
