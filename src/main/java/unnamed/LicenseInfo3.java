package unnamed;

/**
 * Static access to the license module (LicenseInfo4) through ServiceLocator; each call looks the
 * module up again.
 */
@Deprecated
public class LicenseInfo3 {
    public static LicenseInfo4 getLicenseModule() {
        return ServiceLocator.getService(LicenseInfo4.class);
    }

    public static boolean hasLicense() {
        return getLicenseModule().hasLicense();
    }

    public static boolean isPremium() {
        return getLicenseModule().isPremiumActive();
    }

    public static boolean isFree() {
        return getLicenseModule().isFreePlan();
    }

    public static LicensePlan getPlan() {
        return getLicenseModule().getPlan();
    }

    public static StringPair2 getCredentials() {
        return getLicenseModule().getCredentials();
    }

    public static LicenseInfo getLicenseInfo() {
        return getLicenseModule().getLicense();
    }

    public static boolean isValid() {
        return getLicenseModule().isLicenseValid();
    }

    public static boolean isExpiringSoon() {
        return getLicenseModule().isExpiringSoon();
    }
}
