/*
 * Email selection step: event 8 stores a String extra as the chosen account, then becomes -1
 * unless selection is enabled, not skipped and on a supported channel; the parent handles the
 * result. Applies only while remote tracking is on.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Step 4 - Select email")
public class SelectEmailStep extends AnalyticsStep {

    public final boolean isSupportedChannel() {
        String channel = getSettingsComponent(SettingsStore.class).resolve(DistributionSettings.DISTRIBUTION_CHANNEL);
        // True only if selection wasn't skipped and the channel is exactly GooglePlay, Web or
        // WebJapan; a null channel yields false.
        return !getSettingsComponent(SettingsStore.class).resolve(ActivationSettings.EMAIL_SELECTION_SKIPPED).booleanValue()
                && ("GooglePlay".equals(channel) || "Web".equals(channel) || "WebJapan".equals(channel));
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("ID_SELECT_EMAIL_STEP");
    }

    @Override
    public void handle(int event, @Nullable Object extra) {
        if (event == 8) {
            if (extra instanceof String) {
                String storedAccount = ((String) extra);
                getComponent(AccountHelper.class).setStoredAccount(storedAccount);
            } else {
                ActivityLogger.getInstance().forClass(getClass()).log("${424}");
            }

            if (!getSettingsComponent(SettingsStore.class).resolve(ActivationSettings.EMAIL_SELECTION_ENABLED).booleanValue()
                    || !isSupportedChannel()) {
                // The account is still stored before the event is downgraded to -1.
                event = -1;
            }
        }

        super.handle(event, extra);
    }

    @Override
    public boolean isApplicable() {
        return RemoteFeatureFlags.getInstance().isTrackingEnabled;
    }
}
