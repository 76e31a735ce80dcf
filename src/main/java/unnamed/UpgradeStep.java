/*
 * Opens the premium upgrade page when a purchase channel exists; otherwise it finishes the step at
 * once with result 0 and no data.
 */
package unnamed;

public class UpgradeStep extends AnalyticsStep {
    @Override public void onPageShown() {
        super.onPageShown();
        SubscriptionViewModel viewModel = getModule(SubscriptionViewModel.class);
        PurchaseChannel provider = viewModel.buildState();
        if (provider != PurchaseChannel.NONE) {
            navigate("ID_UPGRADE_TO_PREMIUM_PAGE");
        } else {
            complete(0, null);
        }
    }
}
