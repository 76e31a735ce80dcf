/*
 * Builds the disconnect state graph. It starts at a confirmation state, moves to the operation,
 * and then either reaches a disconnected state that exits the flow or a failure state that returns
 * to confirmation.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("MyEset disconnect")
public class DisconnectFlow extends BaseStateMachine {
    public DisconnectFlow(StateContext stateContext) {
        super(stateContext);
    }

    @Override
    public void buildGraph() {
        DisconnectConfirmEvent disconnectConfirm = new DisconnectConfirmEvent();
        DisconnectOperation op = new DisconnectOperation();
        DisconnectFailedEvent disconnectFail = new DisconnectFailedEvent();
        DisconnectedAnalytics disconnected = new DisconnectedAnalytics();

        this.setInitialState(disconnectConfirm);
        this.addTransition(disconnectConfirm, -1, op);

        // Code 0 from the operation goes back to confirmation instead of advancing.
        this.addReturnTransition(op, 0, disconnectConfirm);
        this.addTransition(op, -1, disconnected);
        this.addTransition(op, -100, disconnectFail);

        // The failure state has only return transitions back to confirmation, so the flow can
        // never exit from it.
        this.addReturnTransition(disconnectFail, 0, disconnectConfirm);
        this.addReturnTransition(disconnectFail, 3, disconnectConfirm);
        this.addExit(disconnected, -1);
        this.addExit(disconnected, 0);
    }
}
