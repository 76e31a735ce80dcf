/*
 * Declares the license engine contract: state checks and queries, replacing or deleting the
 * license file, a stream of LicenseInfo updates, and setters for billing, expiry and state
 * callbacks.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;

/**
 * The license state of the engine: reading and replacing it, and the listeners told of its
 * changes.
 */
public interface LicenseEventListener {
    void checkState();

    boolean isFeatureEnabled();

    void setFeatureEnabled(boolean featureEnabled);

    /**
     * Subscribers receive each LicenseInfo value this stream emits.
     */
    Observable<LicenseInfo> getStateObservable();

    void setBillingListener(BillingCallback listener);

    void setExpiryListener(ExpiryCallback callback);

    LicenseInfo getState();

    LicensePlan getCurrentLicenseType();

    /**
     * Returns a boolean that reports the outcome of the replacement.
     */
    boolean replaceLicense(String licenseFilePath, LicenseInfo results);

    boolean canRenew();

    boolean isExpiring();

    void setStateListener(ResultCallback5 stateListener);

    boolean hasLicense();

    boolean hasValidPremiumQuota();

    long getTrialDays();

    long getPeriod();

    boolean isMigrationSupported();

    boolean isOnlyActivatable(LicenseInfo state);

    void setStartTime(long startTime);

    long getStartTime();

    Environment getEnvironment();

    void deleteLicenseFile();
}
