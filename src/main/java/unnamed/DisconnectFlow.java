/*
 * Wires the disconnect flow. Confirmation is the start step and passes result -1 to the disconnect
 * operation, which routes 0 back to confirmation, -1 to the analytics step and -100 to the failure
 * step. The failure step returns to confirmation on 0 or 3, and the analytics step ends the flow
 * on -1 or 0.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("MyEset disconnect")
public class DisconnectFlow extends BaseStateMachine {
    public DisconnectFlow(StateContext stateContext) {
        super(stateContext);
    }

    @Override
    public void configure() {
        DisconnectConfirmEvent disconnectConfirm = new DisconnectConfirmEvent();
        DisconnectOperation op = new DisconnectOperation();
        DisconnectFailedEvent disconnectFail = new DisconnectFailedEvent();
        DisconnectedAnalytics disconnected = new DisconnectedAnalytics();

        this.addInitial(disconnectConfirm);
        this.connect(disconnectConfirm, -1, op);

        this.connectBack(op, 0, disconnectConfirm);
        this.connect(op, -1, disconnected);
        this.connect(op, -100, disconnectFail);

        this.connectBack(disconnectFail, 0, disconnectConfirm);
        this.connectBack(disconnectFail, 3, disconnectConfirm);
        this.addFinal(disconnected, -1);
        this.addFinal(disconnected, 0);
    }
}
