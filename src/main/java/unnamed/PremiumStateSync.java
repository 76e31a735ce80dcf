/*
 * Rebuilds a license info SettingValue and stores it under LICENSE_INFO whenever license, promo
 * configuration or filter state changes. The same builder answers the license info setting query
 * directly. A default notification click returns to the main page.
 */
package unnamed;

import com.quanorix.commoncore.common.entities.CountryFilter;
import com.quanorix.framework.commands.Handler;

import java.util.List;

/**
 * Keeps the stored license info up to date when license, promo or filter state changes.
 */
public class PremiumStateSync extends BaseCommandHandler {
    @Override
    public void handleCommand2() {
        // The store is optional; without it no filter subscription is made, and only the event
        // handlers trigger rebuilds.
        PremiumStateStore store = getOptionalComponent(PremiumStateStore.class);
        if (store != null) {
            store.getFilterState()
                    .subscribe(this::onSubscriptionChanged);
        }
    }

    @Handler(declaredIn = SettingKeys.class, key = "${133}")
    public SettingValue getLicenseInfo() {
        return buildLicenseInfo();
    }

    @Handler(declaredIn = EventType.class, key = "PROMO_CODE_CONFIGURATION_CHANGED")
    public void onPromoCodeConfigChanged() {
        getComponent(ApkScanTask.class)
                .setValue(LicenseInfoSettings.LICENSE_INFO, buildLicenseInfo());
    }

    @Handler(declaredIn = SecuritySettings.class, key = "${1469}")
    public void onLicensesChanged(List<SkuItem> skuItems) {
        getComponent(ApkScanTask.class)
                .setValue(LicenseInfoSettings.LICENSE_INFO, buildLicenseInfo());
    }

    @Handler(declaredIn = EventType.class, key = "${1464}")
    public void onPromoConfigChanged(LicenseLevel licenseInfo) {
        getComponent(ApkScanTask.class)
                .setValue(LicenseInfoSettings.LICENSE_INFO, buildLicenseInfo());
    }

    @Handler(declaredIn = EventType.class, key = "DEFAULT_NOTIFICATION_CLICK_ACTION_PERFORMED")
    public void onDefaultNotificationClick() {
        PageNavigator.popToMainPage();
    }

    public final void onSubscriptionChanged(CountryFilter filter) {
        getComponent(ApkScanTask.class)
                .setValue(LicenseInfoSettings.LICENSE_INFO, buildLicenseInfo());
    }

    /**
     * Combines license validity, the blocked request count, filter data when feature B is on, and
     * a plan chosen by license level.
     */
    public final SettingValue buildLicenseInfo() {
        boolean demoLicenseSec = getComponent(LicenseInfo4.class).isLicenseValid();
        int blockedRequestCount = getComponent(ApkScanTask.class)
                .getEntry(ApkScanFunctions.BLOCKED_REQUEST_COUNT)
                .getValue();
        SettingValue.Builder licenseInfoBuilder = new SettingValue.Builder()
                .setBlockedRequestCount(blockedRequestCount)
                .setDemoLicense(demoLicenseSec);

        if (getComponent(ComponentHolder3.class).resolve(AppSettings2.featureBFlag)) {
            PremiumStateStore store = getOptionalComponent(PremiumStateStore.class);
            // A null filter state marks the filter as unavailable with a limit of 0.
            CountryFilter filters = store.getFilterState().getValue();
            int limit = filters != null ? filters.getLimit() : 0;
            licenseInfoBuilder.setFilterAvailable(filters != null);
            licenseInfoBuilder.setFilterLimit(limit);
        }

        // Checks run from extended premium down to free, so an extended license gets the PREMIUM
        // plan plus the extended flag.
        if (LicenseInfo3.isExtendedPremium()) {
            licenseInfoBuilder.setPlan(LicensePlan.PREMIUM)
                    .setExtendedPremium(true);
        } else if (LicenseInfo3.isPremium()) {
            licenseInfoBuilder.setPlan(LicensePlan.PREMIUM);
            if (getComponent(ComponentHolder3.class).resolve(AppSettings2.featureBFlag)) {
                if (LicenseInfo3.getCurrent().isRenewable()) {
                    // Auto-renew is read only for renewable premium licenses with feature B on; a
                    // null setting counts as false through Boolean.TRUE.equals.
                    Boolean autoRenew = getComponent(ApkScanTask.class).getEntry(BaseSettings.AUTO_RENEW).getValue();
                    licenseInfoBuilder.setAutoRenew(Boolean.TRUE.equals(autoRenew));
                }
            }
        } else if (LicenseInfo3.isFree()) {
            licenseInfoBuilder.setPlan(LicensePlan.FREE);
        } else {
            licenseInfoBuilder.setPlan(LicensePlan.UNDEFINED);
        }

        return licenseInfoBuilder.build();
    }
}
