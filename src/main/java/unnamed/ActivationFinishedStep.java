/*
 * When the final activation page is shown, this step turns banking protection on and navigates to
 * the main page. An input code of 3 turns protection off before the base class handles it.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Step 6 - Activation finished")
public class ActivationFinishedStep extends AnalyticsStep {

    @Override
    @RequiresApi(api = 23)
    public void onPageShown() {
        super.onPageShown();
        BankingProtectionFeature feature = getFeature(BankingProtectionFeature.class);
        // The notifier is disabled and the toggle recorded only when the computed status is below
        // ACTIVE; protection is enabled in either case.
        if (!feature.computeStatus().isAtLeast(AvailabilityState.ACTIVE)) {
            getFeature(BankingProtectionNotifier.class).setBankingProtectionEnabled(false);
            getComponent(SettingChangeTracker.class).onSettingToggled("Payment protection active", true);
        }
        feature.setProtectionEnabled(true);
        navigate("PK_BP_MAIN");
    }

    @Override
    @RequiresApi(api = 23)
    public void handle(int i, @Nullable Object obj) {
        if (i == 3) {
            getFeature(BankingProtectionFeature.class).setProtectionEnabled(false);
        }
        super.handle(i, obj);
    }
}
