/*
 * When cleared, tells GpSubscriptionActivation that the purchase flow was closed.
 */
package unnamed;

public class NotificationTriggerPage extends BaseComponentActivity implements LegacyContract {

    public void onCleared() {
        getModule(GpSubscriptionActivation.class).onPurchaseFlowClosed();
    }
}
