package unnamed;

/**
 * The license module: the current license, its plan and the license states the app asks about.
 * Looked up by class from the component registry.
 */
public interface LicenseInfo4 extends ObjectResolver {
    LicenseFileRepository getLicenseRepository();

    LicenseInfo getLicense();

    LicensePlan getPlan();

    StringPair2 getCredentials();

    long getLicenseExpiration();

    boolean hasLicense();

    boolean isAccountBased();

    boolean isFeatureAvailable();

    boolean isFreePlan();

    boolean isExpiringSoon();

    boolean isLicenseActive();

    boolean isLicenseExpired();

    boolean isLicenseGracePeriod();

    boolean isLicenseRenewable();

    boolean isLicenseType(LicenseInfo license);

    boolean isLicenseValid();

    boolean isPremiumActive();

    boolean isPremiumSubscription();

    boolean isSubscribedWithoutPremium();

    boolean isTrialLicense();
}
