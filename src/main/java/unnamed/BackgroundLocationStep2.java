/*
 * Wizard step, reported under the annotated analytics name, that opens the location permission
 * page when shown. It applies only on Android 10 or later, and only while the security status is
 * below ACTIVE.
 */
package unnamed;

import android.os.Build;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Step 2 - Grant runtime permissions")
public class BackgroundLocationStep2 extends AnalyticsStep {

    @Override
    public boolean isApplicable() {
        // Below API 29 (Q) the step is always skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return !getService(SecurityStatusRepository.class)
                    .computeStatus()
                    .isAtLeast(AvailabilityState.ACTIVE);
        }

        return false;
    }

    @Override
    public void onPageShown() {
        super.onPageShown();

        navigate("PK_BP_LOCATION_PERMISSION");
    }
}
