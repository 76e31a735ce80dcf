/*
 * License state manager that treats a premium plan with origin code 311 as FREE. When a license
 * update cannot be activated and no migration is pending, it restores license state from stored
 * engine files, first for FREE and then for PREMIUM.
 */
package unnamed;

import java.io.File;

public class TrialStateManager extends LicenseStateManager {
    public TrialStateManager(CoreContext context) {
        super(context);
    }

    public boolean isFreeTrialExpired(LicenseInfo licenseInfo) {
        // Because getLicenseType maps premium with origin 311 to FREE, only premium licenses with
        // another origin and status 140 count as expired.
        return getLicenseType(licenseInfo) == LicensePlan.PREMIUM && licenseInfo.getStatus() == 140;
    }

    public final boolean hasFlagFile() {
        return new File(getFilePath()).exists();
    }

    public final void restoreFromBackup(LicenseLevel licenseLevel) {
        // Skips the restore when the plan has no registered id greater than 0, or when the flag
        // file is present.
        if (getPlanRegistry().getId(LicenseLevels.toPlan(licenseLevel)) <= 0 || hasFlagFile()) {
            return;
        }
        EngineStore engineStore = new EngineStore();
        if (engineStore.engineFileExists(licenseLevel)) {
            // The store is refreshed only when its current state is neither FREE nor PREMIUM.
            if (engineStore.getCurrentState() != LicenseLevel.FREE && engineStore.getCurrentState() != LicenseLevel.PREMIUM) {
                engineStore.refreshState();
            }
            License engine = engineStore.getEngine(licenseLevel);
            // An engine with product id -1 carries nothing to restore.
            if (-1 != engine.getProductId()) {
                LicenseInfo info = LicenseInfo.fromLicense(engine);
                // Only licenses that are not renewable are applied and synced.
                if (!isRenewable(info)) {
                    setStateAndSync(info);
                }
            }
        }
    }

    @Override
    public LicensePlan getLicenseType(LicenseInfo licenseInfo) {
        // Example: a license with the premium plan id and origin 311 returns FREE. Any other
        // combination uses the base rule.
        return (licenseInfo.getPlanId() != getPlanRegistry().getId(LicensePlan.PREMIUM) || licenseInfo.getOriginCode() != 311) ? super.getLicenseType(licenseInfo) : LicensePlan.FREE;
    }

    @Override
    public boolean isDowngradedToFree() {
        // True only when the current plan is FREE and its origin code is 311.
        return getLicensePlan() == LicensePlan.FREE && getLicenseInfo().getOriginCode() == 311;
    }

    @Override
    public void onStateUpdated(LicenseInfo licenseInfo) {
        // Licenses that can be activated, and any pending migration, skip the backup restore.
        if (canActivate(licenseInfo) || isPendingMigration()) {
            return;
        }
        restoreFromBackup(LicenseLevel.FREE);
        // PREMIUM is restored after FREE, so when both engines qualify, the premium state is set
        // last.
        restoreFromBackup(LicenseLevel.PREMIUM);
    }
}
