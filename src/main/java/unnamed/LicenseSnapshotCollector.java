/*
 * Periodically records an analytics event that describes the installed license. On each resume,
 * checkSnapshotExpiry compares the stored next-snapshot time with the clock; when the time is due
 * and shouldRun allows it, a key/value snapshot is built and logged, and the next one is
 * scheduled. The license, cache, clock and analytics components are looked up through
 * findComponent on every call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class LicenseSnapshotCollector extends BaseComponent2 implements LegacyWizardStep {

    /**
     * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms.
     */
    private static final long FREQUENCY = 7 * 24 * 60 * 60 * 1000L; // 7 days

    public int daysBetween(long timeStart, long timeEnd) {
        // Integer division truncates toward zero: 36 hours gives 1, and an end before the start
        // gives a negative count.
        return (int) ((timeEnd - timeStart) / 86400000L);
    }

    public void saveSnapshot(List<KeyValue> snapshot) {
        getSettingsStore().log(AnalyticsEvent.LICENSE_SNAPSHOT, snapshot);
        // The next time counts from now, not from the previous schedule, so a late run pushes
        // later snapshots back.
        long nextTime = getClock().getTimestamp() + FREQUENCY;
        getActivationService().setItem(PreferenceKeys.NEXT_LICENSE_SNAPSHOT_TIME, nextTime);
    }

    public final void checkSnapshotExpiry() {
        // longValue() would throw a NullPointerException if no value is stored.
        long nextTime = getActivationService().getItem(PreferenceKeys.NEXT_LICENSE_SNAPSHOT_TIME).longValue();
        if (shouldRun()) {
            // The check is strictly less-than, so a snapshot is not taken at the exact scheduled
            // instant.
            if (nextTime < getClock().getTimestamp()) {
                saveSnapshot(buildSnapshot());
            }
        }
    }

    public List<KeyValue> buildSnapshot() {
        List<KeyValue> snapshot = new ArrayList<>();

        snapshot.add(new KeyValue("installedInDays", daysBetween(getActivationService().getItem(SettingKeys2.INSTALL_DATE).longValue(), getClock().getTimestamp())));
        snapshot.add(new KeyValue("type", LabelFormatter.getLicenseTypeLabel()));

        // Without a non-premium subscription, the snapshot holds only the install age and the
        // license type.
        if (getLicenseService().isSubscribedWithoutPremium()) {
            boolean isSubscription = getLicenseService().getLicense().isSubscription();
            snapshot.add(new KeyValue("subscription", isSubscription));

            boolean isOriginal = getLicenseService().getLicenseRepository().isOriginal();
            snapshot.add(new KeyValue("original", isOriginal));

            // Only the MD5 hex digest of the license key is logged, not the key itself.
            snapshot.add(new KeyValue("licenseHash", CryptoUtils.md5Hex(getLicenseService().getLicense().getLicenseKey())));

            if (!isOriginal) {
                snapshot.add(new KeyValue("originalCode", getLicenseService().getLicenseRepository().getDetails().getCode()));
            }

            snapshot.add(new KeyValue("nfr", getLicenseService().getLicense().isNfr()));

            // Subscriptions report their billing period; other licenses report the days until
            // expiry, which is negative once expired.
            if (isSubscription) {
                snapshot.add(new KeyValue("subscriptionPeriod", LabelFormatter.getBillingPeriodLabel()));
            } else {
                snapshot.add(new KeyValue("expiresInDays", daysBetween(getClock().getTimestamp(), getLicenseService().getLicense().getExpirationTime())));
            }
        }

        return snapshot;
    }

    public final LicenseInfo4 getLicenseService() {
        return findComponent(LicenseInfo4.class);
    }

    public CacheStore getActivationService() {
        return findComponent(CacheStore.class);
    }

    public LegacyTimestampProvider getClock() {
        return findComponent(LegacyTimestampProvider.class);
    }

    public final AnalyticsLogger2 getSettingsStore() {
        return findComponent(AnalyticsLogger2.class);
    }

    @Override
    public Class<? extends LegacyWizardStep> getStepClass() {
        return LicenseSnapshotCollector.class;
    }

    @Override
    public void onResume() {
        super.onResume();

        checkSnapshotExpiry();
    }
}
