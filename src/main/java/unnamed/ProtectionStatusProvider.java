package unnamed;

public class ProtectionStatusProvider implements ParentalControlAdminSource2, ObjectResolver {
    /**
     * Available only on Lollipop or later, and active only when usage stats permission is granted.
     */
    public boolean isFeatureAvailable() {
        return UsageStatsHelper.isLollipopOrLater();
    }

    public boolean isFeatureActive() {
        return UsageStatsHelper.hasUsageStatsPermission();
    }
}
