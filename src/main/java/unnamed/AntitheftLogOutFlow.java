/*
 * Wires a small state machine for the log-out flow: it starts in InitialState, result -1 moves to
 * AntitheftProgressFeature, which exits on -1 or goes to LogOutErrorEvent on -100, and that error
 * state returns to the start on 0 or 3.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Antitheft_Log_Out")
public class AntitheftLogOutFlow extends BaseStateMachine {
    public AntitheftLogOutFlow(StateContext pContext) {
        super(pContext);
    }

    @Override
    public void buildStateMachine() {
        InitialState alarmState = new InitialState();
        AntitheftProgressFeature initiationState = new AntitheftProgressFeature();
        LogOutErrorEvent lock = new LogOutErrorEvent();

        setStartState(alarmState);
        addTransition(alarmState, -1, initiationState);
        addTransition(initiationState, -100, lock);
        addBackTransition(lock, 3, alarmState);
        addBackTransition(lock, 0, alarmState);
        addExitTransition(initiationState, -1);
    }
}
