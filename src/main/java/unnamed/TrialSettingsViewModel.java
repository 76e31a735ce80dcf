/*
 * Exposes trial and premium settings to a screen as LiveData and setters, reading and writing
 * through the ApkScanTask component looked up on each call. The constructor registers this object
 * as a listener there. Annotated handlers then refresh the purchase list, the badge count and the
 * premium feature list when events arrive. The two feature setters also keep the premium flag in
 * line with which features are on.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.quanorix.framework.commands.Handler;

import java.util.ArrayList;
import java.util.List;

public class TrialSettingsViewModel extends BaseComponentActivity implements LegacyContract {
    /**
     * Filled through postValue, so new values reach observers asynchronously on the main thread.
     */
    public MutableLiveValue<List<SettingsItem>> purchases = new MutableLiveValue<>();
    public MutableLiveValue<Integer> badgeCount = new MutableLiveValue<>();
    public MutableLiveValue<List<SecurityAuditItem>> premiumFeatures = new MutableLiveValue<>();

    public TrialSettingsViewModel() {
        findComponent(ApkScanTask.class).addListener(this);
    }

    public void setPremiumEnabled(boolean enabled) {
        findComponent(ApkScanTask.class).setBoolean(PreferenceHolder.BOOLEAN_SETTING, enabled);
    }

    public LiveData<List<SecurityAuditItem>> getPremiumFeatures() {
        // Posts the current list on every call, not just the first one.
        premiumFeatures.postValue(findComponent(ApkScanTask.class).get(TrialEvents.PREMIUM_FEATURES));
        return premiumFeatures;
    }

    public LiveData<List<SettingsItem>> getPurchases() {
        // Loads only while no value is set; later refreshes come from onPurchasesChanged.
        if (purchases.getValue() == null) {
            loadPurchases();
        }
        return purchases;
    }

    public LiveData<Integer> getBadgeCount() {
        // Seeded only while no value is set; onPurchasesChanged refreshes it afterwards.
        if (badgeCount.getValue() == null) {
            badgeCount.postValue(findComponent(ApkScanTask.class).getOption(OptionDefinitions.intOption).getValue());
        }
        return badgeCount;
    }

    public boolean isSomeFeatureEnabled() {
        return findComponent(ApkScanTask.class).getOption(TrialFeatureKeys.SOME_FEATURE_ENABLED).getValue();
    }

    public boolean isOtherFeatureEnabled() {
        return findComponent(ApkScanTask.class).getOption(TrialFeatureKeys.OTHER_FEATURE_ENABLED).getValue();
    }

    public boolean isPremiumActive() {
        return findComponent(ApkScanTask.class).get(ProtectionSettings2.DISABLED_BY_DEFAULT);
    }

    @Handler(declaredIn = PurchaseEvents.class, key = "${440}")
    public void onPurchasesChanged() {
        badgeCount.postValue(findComponent(ApkScanTask.class).getOption(OptionDefinitions.intOption).getValue());
        loadPurchases();
    }

    @Handler(declaredIn = TrialEvents.class, key = "${427}")
    public void onPremiumFeaturesChanged(List<SecurityAuditItem> premiumFeatures) {
        this.premiumFeatures.postValue(premiumFeatures);
    }

    public void enableNotifications() {
        findComponent(ApkScanTask.class).fire(TrialEvents.ENABLE_NOTIFICATIONS);
    }

    public void disableNotifications() {
        findComponent(ApkScanTask.class).fire(TrialEvents.DISABLE_NOTIFICATIONS);
    }

    /**
     * Keeps the registry entries whose isAllowed is true, in array order; an empty array posts an
     * empty list.
     */
    public final void loadPurchases() {
        RuleRegistry ruleRegistry = RuleRegistry.getInstance();

        SettingsItem[] valueArray = ruleRegistry.getValueArray();
        List<SettingsItem> purchases = new ArrayList<>();
        for (SettingsItem item : valueArray) {
            if (item.isAllowed()) {
                purchases.add(item);
            }
        }

        this.purchases.postValue(purchases);
    }

    /**
     * Example: turning feature one off while isOtherFeatureEnabled is false turns premium off.
     * Turning it on, or turning it off while the other feature is enabled, turns premium on if it
     * is not already active.
     */
    public void setFeatureOne(boolean active) {
        findComponent(ApkScanTask.class).setBoolean(TrialFeatureKeys.FEATURE_ONE, active);
        if (!active && !isOtherFeatureEnabled()) {
            setPremiumEnabled(false);
        } else if (!isPremiumActive()) {
            setPremiumEnabled(true);
        }
    }

    /**
     * Mirrors setFeatureOne, but checks isSomeFeatureEnabled instead.
     */
    public void setFeatureTwo(boolean active) {
        findComponent(ApkScanTask.class).setBoolean(TrialFeatureKeys.FEATURE_TWO, active);
        if (!active && !isSomeFeatureEnabled()) {
            setPremiumEnabled(false);
        } else if (!isPremiumActive()) {
            setPremiumEnabled(true);
        }
    }
}
