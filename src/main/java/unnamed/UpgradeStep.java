/*
 * On entry, opens the upgrade page when the subscription model's buildState result is not NONE,
 * and otherwise finishes the step with result 0.
 */
package unnamed;

public class UpgradeStep extends AnalyticsStep {
    @Override public void onEnter() {
        super.onEnter();
        SubscriptionViewModel viewModel = getModule(SubscriptionViewModel.class);
        PurchaseChannel provider = viewModel.buildState();
        if (provider != PurchaseChannel.NONE) {
            navigateTo("ID_UPGRADE_TO_PREMIUM_PAGE");
        } else {
            finishWithResult(0);
        }
    }
}
