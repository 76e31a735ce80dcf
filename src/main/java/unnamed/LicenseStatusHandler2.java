/*
 * Works out the current license status and license level from LicenseInfo3 and posts both on
 * EventBus2. This happens once during initialization and again whenever either of the two handled
 * events arrives. With no license at all, the status is MISSING and the level is UNKNOWN.
 */
package unnamed;

import com.quanorix.framework.commands.Handler;

public class LicenseStatusHandler2 extends BaseComponent2 {

    //region Events implementation

    @Handler(declaredIn = EventType.class, key = "${1462}")
    public void onLicenseUpdated() {
        refreshLicenseState();
    }

    @Handler(declaredIn = EventType.class, key = "${1461}")
    public void onLicenseEvent(LicensePlan plan) {
        refreshLicenseState();
    }

    public final void refreshLicenseState() {
        // Both values are recomputed on every call rather than cached. Status is posted before
        // level, so subscribers to both receive them in that order.
        EventBus2.post(EventType.deprecatedStickyEvent, getLicenseStatus());
        EventBus2.post(EventType.licenseTypeEvent, getLicenseType());
    }
    //endregion

    @Override
    public void onInitialize() {
        super.onInitialize();

        refreshLicenseState();
    }

    public final LicenseStatus getLicenseStatus() {
        LicenseStatus licenseStatus = LicenseStatus.MISSING;
        if (LicenseInfo3.hasLicense()) {
            // The checks run in priority order: needing verification beats expiring soon, which
            // beats valid. A license that matches none of the three keeps the MISSING default.
            if (LicenseInfo3.needsVerification()) {
                licenseStatus = LicenseStatus.RESYNC_NEEDED;
            } else if (LicenseInfo3.isExpiringSoon()) {
                licenseStatus = LicenseStatus.EXPIRE_SOON;
            } else if (LicenseInfo3.isValid()) {
                licenseStatus = LicenseStatus.VALID;
            }
        }

        return licenseStatus;
    }

    public final LicenseLevel getLicenseType() {
        LicenseLevel licenseType = LicenseLevel.UNKNOWN;
        if (LicenseInfo3.hasLicense()) {
            // A free license that still needs verification is reported as UNVERIFIED. A license
            // that is neither free nor premium stays UNKNOWN.
            if (LicenseInfo3.isFree()) {
                licenseType = LicenseInfo3.needsVerification()
                        ? LicenseLevel.UNVERIFIED
                        : LicenseLevel.FREE;
            } else if (LicenseInfo3.isPremium()) {
                licenseType = LicenseLevel.PREMIUM;
            }
        }
        return licenseType;
    }
}
