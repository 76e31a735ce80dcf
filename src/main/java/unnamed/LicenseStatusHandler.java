/*
 * Answers license commands through @Handler methods keyed in LicenseCommands, each reading the
 * manager resolved by getLicenseManager. Together they report the inactive, free and upgradeable
 * states, the expiration date and days left. getLicenseStatusText picks a localized status string
 * from plan, premium, auto-renew and renewal-period state.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;
import com.quanorix.framework.commands.Handler;

import java.util.Date;

public class LicenseStatusHandler extends BaseCommandHandler {

    @Handler(declaredIn = LicenseCommands.class, key = "${643}")
    public boolean isLicenseInactive() {
        return !getLicenseManager().isSubscribedWithoutPremium();
    }

    @Handler(declaredIn = LicenseCommands.class, key = "${639}")
    public Date getExpirationDate() {
        LicenseInfo license = getLicenseManager().getLicense();
        // A null license yields a null Date rather than an exception. The Date constructor treats
        // getExpirationTime as epoch milliseconds.
        return license != null ? new Date(license.getExpirationTime()) : null;
    }

    /**
     * Whole days between expiration and the LegacyTimestampProvider timestamp; long division
     * truncates toward zero. Example: 129600000 ms left (1.5 days) gives 1, and 43200000 ms past
     * expiry gives 0. Expects getLicense to return a license.
     */
    @Handler(declaredIn = LicenseCommands.class, key = "${640}")
    public Integer getDaysLeft() {
        // 86400000 ms = one day
        return (int) ((getLicenseManager().getLicense().getExpirationTime() - resolve(LegacyTimestampProvider.class).getTimestamp()) / 86400000L);
    }

    @Handler(declaredIn = LicenseCommands.class, key = "${644}")
    public CharSequence getLicenseStatusText() {
        CharSequence status;
        // This remote flag gates the whole status; with it off the result is the empty string
        // whatever the license is.
        if (RemoteFeatureFlags.getInstance().isCrashReportingEnabled) {
            LicenseInfo license = getLicenseManager().getLicense();

            // Free plans are checked first, so the premium and renewal branches apply only to
            // non-free licenses. Within the free case, isFeatureAvailable picks the lite wording
            // over the free one.
            if (getLicenseManager().isFreePlan()) {
                if (getLicenseManager().isFeatureAvailable()) {
                    status = ResourceUtils.getString(R.string.license_lite_version);
                } else {
                    status = ResourceUtils.getString(R.string.license_free_version);
                }
            } else if (license.isPremium()) {
                status = ResourceUtils.getPlural(
                        R.plurals.license_premium_active,
                        (Integer) resolve(ApkScanTask.class).with(LicenseCommands.LICENSE_QUANTITY).get());
            } else {
                // The quantity selects the plural form. The cast and unboxing throw if the
                // resolved value is null or not an Integer.
                int quantity = (Integer) resolve(ApkScanTask.class).with(LicenseCommands.LICENSE_QUANTITY).get();

                // The order of checks sets priority: auto-renew wins, then a renewal period that
                // is not cancelled, then the PaymentProtectionHelper text when its source is
                // enabled, and finally the plain premium plural.
                if (license.isAutoRenew()) {
                    status = ResourceUtils.getPlural(R.plurals.license_premium_active_auto_renewal, quantity);
                } else if (license.hasRenewalPeriod() && !license.isCancelled()) {
                    status = getRenewalText(license.getRenewalPeriod());
                } else if (PaymentProtectionHelper.getConfig().statusSource.isEnabled()) {
                    status = PaymentProtectionHelper.getConfig().statusSource.getText();
                } else {
                    status = ResourceUtils.getPlural(R.plurals.license_premium_active, quantity);
                }
            }
        } else {
            status = "";
        }

        return status;
    }

    public final LicenseInfo4 getLicenseManager() {
        return resolve(LicenseInfo4.class);
    }

    /**
     * Maps a period in months to its text. Only 1, 2, 3, 6 and 12 have their own string; any other
     * value, including 0, keeps the monthly string set before the switch.
     */
    public final CharSequence getRenewalText(int renewalPeriod) {
        int resourceId = R.string.renew_every_month;
        switch (renewalPeriod) {
            case 1:
                resourceId = R.string.renew_every_month;
                break;
            case 2:
                resourceId = R.string.renew_every_two_months;
                break;
            case 3:
                resourceId = R.string.renew_every_three_months;
                break;
            case 6:
                resourceId = R.string.renew_every_six_months;
                break;
            case 12:
                resourceId = R.string.renew_every_year;
                break;
        }
        return ResourceUtils.getString(resourceId);
    }

    @Handler(declaredIn = LicenseCommands.class, key = "${642}")
    public boolean canUpgrade() {
        // All three conditions must hold: the remote upgrade flag, a subscription without premium,
        // and an available license repository. && stops at the first false one.
        return RemoteFeatureFlags.getInstance().upgradeEnabled
                && getLicenseManager().isSubscribedWithoutPremium()
                && getLicenseManager().getLicenseRepository().isAvailable();
    }

    @Handler(declaredIn = LicenseCommands.class, key = "${641}")
    public boolean isLicenseFree() {
        LicenseInfo license = getLicenseManager().getLicense();

        // Free means no live renewal (no period, or a cancelled one) and no auto-renew; the NONE
        // license is also free by identity. Example: a cancelled license with a period and no
        // auto-renew is free, but with auto-renew it is not, unless it is NONE.
        return ((!license.hasRenewalPeriod() || license.isCancelled())
                && !license.isAutoRenew())
                || license == LicenseInfo.NONE;
    }
}
