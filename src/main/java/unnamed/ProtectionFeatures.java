/*
 * Builds the lists of activity-log categories and severities used for filtering; four optional
 * categories are toggled by boolean flags. ProtectionFeaturesBuilder sets those flags through the
 * static setters on a single instance. getFeatures reads the flags on every call and builds a
 * fresh list each time.
 */
package unnamed;

import com.quanorix.activitylog.ActivityCategory;

import java.util.LinkedList;
import java.util.List;

public class ProtectionFeatures {
    public boolean appLockEnabled = false;
    public boolean bankingEnabled = false;
    public boolean connectedHomeEnabled = false;
    public boolean antispamEnabled= false;

    public List<ProtectionFeature> getFeatures() {
        List<ProtectionFeature> list = new LinkedList<>();
        list.add(new ProtectionFeature(ActivityCategory.ANTIVIRUS));
        list.add(new ProtectionFeature(ActivityCategory.ANTITHEFT));
        list.add(new ProtectionFeature(ActivityCategory.ANTIPHISHING));

        // The order is fixed: three base categories, then the enabled optional ones, then two
        // trailing ones, giving 5 to 9 entries. Example: with app lock and antispam on, the list
        // is ANTIVIRUS, ANTITHEFT, ANTIPHISHING, APP_LOCK, ANTISPAM, SECURITY_AUDIT, OTHER, seven
        // entries.
        if (appLockEnabled) {
            list.add(new ProtectionFeature(ActivityCategory.APP_LOCK));
        }
        if (bankingEnabled) {
            list.add(new ProtectionFeature(ActivityCategory.BANKING_PROTECTION));
        }
        if (connectedHomeEnabled) {
            list.add(new ProtectionFeature(ActivityCategory.CONNECTED_HOME));
        }
        if (antispamEnabled) {
            list.add(new ProtectionFeature(ActivityCategory.ANTISPAM));
        }

        list.add(new ProtectionFeature(ActivityCategory.SECURITY_AUDIT));
        list.add(new ProtectionFeature(ActivityCategory.OTHER));
        return list;
    }

    public List<EventTypeFilter> getStatuses() {
        // The list always holds four severities, ordered ERROR, WARNING, INFORMATION, OK, in a new
        // list per call.
        List<EventTypeFilter> list = new LinkedList<>();
        list.add(new EventTypeFilter(LogSeverity.ERROR));
        list.add(new EventTypeFilter(LogSeverity.WARNING));
        list.add(new EventTypeFilter(LogSeverity.INFORMATION));
        list.add(new EventTypeFilter(LogSeverity.OK));
        return list;
    }

    public static class ProtectionFeaturesBuilder {
        /**
         * build returns this same instance, so with* calls made after build also change objects
         * already returned.
         */
        public final ProtectionFeatures builder = new ProtectionFeatures();

        public ProtectionFeatures build() {
            return builder;
        }

        public ProtectionFeaturesBuilder withAppLock(boolean enabled) {
            setAppLockEnabled(builder, enabled);
            return this;
        }

        public ProtectionFeaturesBuilder withBanking(Boolean enabled) {
            // The Boolean is unboxed when passed to the setter, so a null argument throws
            // NullPointerException.
            setBankingEnabled(builder, enabled);
            return this;
        }

        public ProtectionFeaturesBuilder withConnectedHome(boolean enabled) {
            setConnectedHomeEnabled(builder, enabled);
            return this;
        }

        public ProtectionFeaturesBuilder withAntispam(boolean enabled) {
            setAntispamEnabled(builder, enabled);
            return this;
        }
    }

    /**
     * Each setter writes its flag and returns the value it stored.
     */
    public static boolean setAppLockEnabled(ProtectionFeatures protectionFeatures, boolean enabled) {
        protectionFeatures.appLockEnabled = enabled;
        return enabled;
    }

    public static boolean setBankingEnabled(ProtectionFeatures protectionFeatures, boolean enabled) {
        protectionFeatures.bankingEnabled = enabled;
        return enabled;
    }

    public static boolean setConnectedHomeEnabled(ProtectionFeatures protectionFeatures, boolean enabled) {
        protectionFeatures.connectedHomeEnabled = enabled;
        return enabled;
    }

    public static boolean setAntispamEnabled(ProtectionFeatures protectionFeatures, boolean enabled) {
        protectionFeatures.antispamEnabled = enabled;
        return enabled;
    }
}
