/*
 * Consent step that passes the current consent and marketing settings to the consent page as a
 * Bundle, then stores the user's choices when the page returns a ConsentState.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Step 2 - User consent")
public class UserConsentStep extends AnalyticsStep {
    @Override
    public void handle(int pRequestCode, @Nullable Object pResult) {
        super.handle(pRequestCode, pResult);
        if (pRequestCode == Activity.RESULT_OK && pResult instanceof ConsentState) {
            // resetPin on ResetPinViewModel runs before any consent setting is written.
            getService(ResetPinViewModel.class).resetPin();
            ConsentState newState = (ConsentState) pResult;

            getFeature(SettingsStore.class).set(SettingKeysA.consentEnabled, newState.isEnabled());
            // The analytics reporting key receives isRequired, while consentEnabled receives
            // isEnabled.
            getFeature(SettingsStore.class).set(EventType.setAnalyticsReportingEnabledEvent, newState.isRequired());
            // Marketing notifications are written only when featureBFlag is on and the user either
            // made a decision or notificationsChosen is already true. ENABLED stores true and any
            // other decision stores false, e.g. NOT_DECIDED with notificationsChosen true stores
            // false.
            if (getFeature(ComponentHolder3.class).getComponent(SettingsKeys.class).isEnabled(FeatureFlags.featureBFlag)
                    && (newState.getDecision() != ConsentState.Decision.NOT_DECIDED
                    || Boolean.TRUE.equals(getFeature(SettingsStore.class).get(MarketingSettings.notificationsChosen).getValue()))) {
                getFeature(SettingsStore.class).set(MarketingSettings.notificationsEnabled, newState.getDecision() == ConsentState.Decision.ENABLED);
            }
        }
    }

    @Override
    public void onPageShown() {
        super.onPageShown();

        Bundle bundle = new Bundle();

        // The marketing section is visible only when featureBFlag is on, and it shows as enabled
        // only if the stored setting is also true. Boolean.TRUE.equals treats a null setting value
        // as false, here and in the two keys below.
        boolean b = getFeature(ComponentHolder3.class).getComponent(SettingsKeys.class).isEnabled(FeatureFlags.featureBFlag);
        bundle.putBoolean("BUNDLE_KEY_MARKETING_NOTIFICATIONS_LAYOUT_VISIBLE", b);
        bundle.putBoolean("BUNDLE_KEY_MARKETING_NOTIFICATIONS_ENABLED", b && Boolean.TRUE.equals(
                getFeature(SettingsStore.class).get(MarketingSettings.notificationsEnabledState).getValue()));
        bundle.putBoolean("BUNDLE_KEY_LIVE_GRID_FEEDBACK_SYSTEM_ENABLED", Boolean.TRUE.equals(
                getFeature(SettingsStore.class).get(SettingKeysA.liveGridFeedbackEnabled).getValue()));
        bundle.putBoolean("BUNDLE_KEY_CUSTOMER_EXPERIENCE_PROGRAM_ENABLED", Boolean.TRUE.equals(
                getFeature(SettingsStore.class).get(ExperienceProgramSettings.programEnabled).getValue()));

        navigateWithArguments("ID_USER_CONSENT", bundle);
    }
}
