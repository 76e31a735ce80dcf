/*
 * Decides whether the premium prompt shows, and posts the answer as SHOW_PREMIUM_PROMPT each time
 * refreshFlags runs: on resume, pause, login success and its own event. The prompt is due for a
 * trial started under five days ago that is not dismissed, or for a valid subscription bought
 * under five days ago. Other handlers set or clear the dismissed flags in ItemStoreUtils.
 */
package unnamed;

import com.quanorix.framework.commands.Handler;

public class PremiumStateController extends BaseComponent2 {
    // 432000000 ms = 5 days
    public final boolean isWithinFiveDays(long timestamp) {
        // A timestamp four days old gives true, one six days old gives false, and any future
        // timestamp gives true.
        return timestamp + 432000000 > DateUtils2.getCurrentTimeMillis();
    }

    @Handler(declaredIn = EventType.class, key = "${1466}")
    public void onSubscriptionChanged(ReferralCodeResult referralCodeResult) {
        // Both dismissed flags are cleared only for a PREMIUM result with status code 0 whose
        // activation type is not activation.
        if (referralCodeResult.getActivationType() != ActivationType3.activation && referralCodeResult.getStatus().getCode() == 0 && referralCodeResult.getLicenseLevel() == LicenseLevel.PREMIUM) {
            ItemStoreUtils.set(ConfigurationKey.PREMIUM_PROMPT_DISMISSED, Boolean.FALSE);
            ItemStoreUtils.set(ConfigurationKey.PREMIUM_OFFER_DISMISSED, Boolean.FALSE);
        }
    }

    @Handler(declaredIn = EventType.class, key = "${1462}")
    public void refreshFlags() {
        if (isActive() && (isPremiumPromptDue() || isPremiumExpiring())) {
            EventBus2.post(FeatureKeys.SHOW_PREMIUM_PROMPT, Boolean.TRUE);
        } else {
            EventBus2.post(FeatureKeys.SHOW_PREMIUM_PROMPT, Boolean.FALSE);
        }
    }

    @Handler(declaredIn = FeatureKeys.class, key = "${710}")
    public void onFeatureChanged() {
        ItemStoreUtils.set(ConfigurationKey.PREMIUM_PROMPT_DISMISSED, LicenseInfo3.isTrial());
    }

    @Handler(declaredIn = SettingKeys2.class, key = "${793}")
    public void onLoginSuccess() {
        // The flag is set before refreshFlags, so the trial branch is already suppressed in that
        // refresh.
        ItemStoreUtils.set(ConfigurationKey.PREMIUM_PROMPT_DISMISSED, Boolean.TRUE);
        refreshFlags();
    }

    @Override
    public void onResume() {
        refreshFlags();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        refreshFlags();
    }

    public final boolean isPremiumPromptDue() {
        return LicenseInfo3.isTrial() && isWithinFiveDays(LicenseInfo3.getTrialDetails().getStartTime()) && !ItemStoreUtils.get(ConfigurationKey.PREMIUM_PROMPT_DISMISSED).booleanValue();
    }

    public final boolean isPremiumExpiring() {
        return LicenseInfo3.isSubscription() && LicenseInfo3.isValid() && isWithinFiveDays(LicenseInfo3.getSubscriptionDetails().getPurchaseTime());
    }
}
