/*
 * Adds an application-usage section to a detail list, reading session age and the re-engagement,
 * returning-user and long-term-user flags from the injected lifetime tracker.
 */
package unnamed;

import com.quanorix.ems.reporting.ApplicationLifetimeTracker;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppUsageTrackingReporter extends AssociationAttributeContributor {
    public final ApplicationLifetimeTracker lifetimeTracker;

    @Inject
    public AppUsageTrackingReporter(ApplicationLifetimeTracker lifetimeTracker) {
        this.lifetimeTracker = lifetimeTracker;
    }

    @Override
    public void contribute(DetailListBuilder builder) {
        // Dividing by 24, 60, 60 and 1000 turns a millisecond age into whole days, truncated:
        // 172,800,000 ms reports 2, and anything under a day reports 0.
        builder.setTitle("APPLICATION_USAGE_TRACKING")
                .addInt("Last UI event age", (int) (lifetimeTracker.getTimeSinceLastSession() / 24 / 60 / 60 / 1000))
                .addBoolean("Hidden for 40 days", lifetimeTracker.shouldShowReengagement())
                .addBoolean("Hidden for 60 days", lifetimeTracker.isReturningUser())
                .addBoolean("Dead for 60 days", lifetimeTracker.isLongTermUser());
    }
}
