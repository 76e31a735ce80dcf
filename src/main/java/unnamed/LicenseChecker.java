/*
 * Decides whether features are restricted, based on the current license plan read through
 * LicenseInfo3. A free plan is unrestricted only inside an eligible trial window. A premium plan
 * is unrestricted only while valid and neither revoked nor suspended.
 */
package unnamed;

public class LicenseChecker extends BooleanCommandHandler {
    public static long TRIAL_DAYS = 14;

    /**
     * @return {@code true} if features are restricted under the current license plan, {@code false} otherwise
     */
    public boolean isRestricted() {
        // FREE and PREMIUM stay restricted unless their branch clears the flag.
        boolean restricted = true;
        LicensePlan plan = LicenseInfo3.getPlan();
        switch (plan) {
            case FREE:
                if (LicenseInfo3.isTrialEligible()) {
                    restricted = !isWithinTrial(LicenseInfo3.getCurrentLicense().getTrialStart());
                }
                break;
            case PREMIUM: {
                LicenseInfo licenseInfo = LicenseInfo3.getLicenseInfo();
                if (!licenseInfo.isRevoked() && !licenseInfo.isSuspended()) {
                    restricted = !LicenseInfo3.getCurrentLicense().isLicenseValid();
                }
                break;
            }
        default:
            // Every other plan returns unrestricted.
            return false;
        }
        return restricted;
    }

    public boolean isUnlocked() {
        LicensePlan plan = LicenseInfo3.getPlan();
        // UNDEFINED is excluded here because isRestricted reports it as unrestricted.
        return plan != LicensePlan.UNDEFINED && !isRestricted();
    }

    public final boolean isWithinTrial(long trial) {
        // A start time of zero or less means no trial, and a start in the future gives a
        // non-positive elapsed time, which also fails.
        if (trial > 0L) {
            long elapsed = System.currentTimeMillis() - trial;
            // Trial days are converted at 86,400,000 ms per day; for example, 14 days allow an
            // elapsed time under 1,209,600,000 ms.
            if (elapsed > 0L && elapsed < (LicenseInfo3.getCurrentLicense().getTrialDays() * 86400000L)) {
                return true;
            }
        }
        return false;
    }

}
