/*
 * Offers a call-filter introduction step only when call screening is available but not yet active,
 * and navigates to that page once shown.
 */
package unnamed;

public class CallFilterIntroduction extends AnalyticsStep {

    public final boolean isActive() {
        return findComponent(CallScreeningStatusProvider.class).computeStatus().isAtLeast(AvailabilityState.ACTIVE);
    }

    public final boolean isAvailable() {
        return findComponent(CallScreeningStatusProvider.class).computeStatus() != AvailabilityState.NOT_AVAILABLE;
    }

    @Override
    public boolean isApplicable() {
        return isAvailable() && !isActive();
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
        // Runs after the base class's page-shown handling, so navigation follows it.
        navigate("call_filter_introduction");
    }
}
