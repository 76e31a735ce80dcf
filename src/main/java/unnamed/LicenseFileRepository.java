package unnamed;

/**
 * Holds the current product license and its plan and refreshes them; the license module hands it
 * out through LicenseInfo4.getLicenseRepository(). Not the PIN store LicenseRepository.
 */
public interface LicenseFileRepository extends ObjectResolver {
    LicenseInfo getLicense();

    LicensePlan getPlan();

    void refresh();

    void reload();

    boolean isAvailable();

    boolean isUpgradeable();

    boolean isOriginal();

    boolean hasLicenseTimestamp();

    long getLicenseTimestamp();
}
