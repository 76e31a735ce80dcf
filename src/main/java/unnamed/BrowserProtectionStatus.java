/*
 * Derives browser protection state from the browser list kept in settings, and keeps three
 * attention notifications and two status settings in step with it. onStart builds the
 * notifications before it registers listeners or calls updateNotifications, because
 * applyNotifications calls create or destroy on those fields. Every trigger funnels into
 * updateNotifications: setting changes, the two handler methods and license plan events.
 * updateNotifications counts browsers, applies notifications, then writes the status and its code.
 */
package unnamed;

import com.quanorix.framework.commands.Handler;
import com.quanorix.notifications.library.enums.NotificationSeverity;

import java.util.List;

/**
 * Computes the Browser Protection status from the detected browsers and shows or hides the related
 * notifications.
 */
public class BrowserProtectionStatus extends DetectionFeature {

    public NotificationBuilder noProtectedBrowserNotification;
    public NotificationBuilder noSupportedBrowserNotification;
    public NotificationBuilder someUnprotectedBrowserNotification;

    @Override
    public void onSettingChanged(ConfigSetting<?> key, Object value, ActivityLogChangeType type) {
        updateNotifications();
    }

    public final List<ExtendedItem> getBrowsers() {
        return getSettings().getList(SettingsRegistry.LIST_SETTING);
    }

    /**
     * With protection available, licensed and enabled, the counts decide the status. Zero and zero
     * gives SECURITY_RISK, any unprotected browser without suppression gives ATTENTION_REQUIRED,
     * and anything else gives NORMAL. Otherwise a missing license gives PREMIUM_REQUIRED and the
     * rest give TURNED_OFF. For example, counts -1 and -1 from a missing list are neither zero nor
     * positive, so they yield NORMAL.
     */
    public final ProtectionStatus getProtectionStatus(int protectedBrowserCount, int unprotectedBrowserCount) {
        ProtectionStatus newStatus = ProtectionStatus.TURNED_OFF;

        if (isAvailable() && hasActiveLicense() && isProtectionEnabled()) {
            if (protectedBrowserCount == 0 && unprotectedBrowserCount == 0) {
                newStatus = ProtectionStatus.SECURITY_RISK;
            } else if (unprotectedBrowserCount > 0 && !isNotificationsSuppressed()) {
                newStatus = ProtectionStatus.ATTENTION_REQUIRED;
            } else {
                newStatus = ProtectionStatus.NORMAL;
            }
        } else if (!hasActiveLicense()) {
            newStatus = ProtectionStatus.PREMIUM_REQUIRED;
        }
        return newStatus;
    }

    @Handler(declaredIn = SettingsRegistry.class, key = "${1462}")
    public void onProtectionStateChanged() {
        updateNotifications();
    }

    public final void createNotifications() {
        noProtectedBrowserNotification = new NotificationBuilder("NO_PROTECTED_BROWSER_NOTIFICATION")
                .setActionType(NotificationSeverity.ATTENTION);
        noSupportedBrowserNotification = new NotificationBuilder("NO_SUPPORTED_BROWSER_NOTIFICATION")
                .setActionType(NotificationSeverity.ATTENTION);
        someUnprotectedBrowserNotification = new NotificationBuilder("SOME_UNPROTECTED_BROWSER_NOTIFICATION")
                .setActionType(NotificationSeverity.ATTENTION);
    }

    public final boolean isNotificationsSuppressed() {
        // The stored value is unboxed, so the setting must hold a non-null Boolean.
        return (Boolean) getSettings().getSetting(AppSettings.BROWSER_NOTIFICATIONS_SUPPRESSED).getValue();
    }


    public final boolean isActiveAndAvailable() {
        return isProtectionEnabled() && isAvailable();
    }

    public final boolean hasActiveLicense() {
        return resolveModule(LicenseModule.class).isPremiumActive();
    }

    @Handler(declaredIn = SettingsRegistry.class, key = "${304}")
    public void onBrowsersChanged(List<ExtendedItem> browsers) {
        updateNotifications();
    }

    public final void updateNotifications() {
        // -1 marks a missing list, and the counters drop to 0 only when a list exists. With no
        // list, every notification test in applyNotifications fails, so all three are destroyed.
        int visibleBrowsersCount = -1;
        int hiddenBrowsersCount = -1;

        List<ExtendedItem> browserList = getBrowsers();
        if (browserList != null) {
            visibleBrowsersCount = 0;
            hiddenBrowsersCount = 0;
            for (ExtendedItem browser : browserList) {
                // A browser counts as visible when it is shown and is either unlocked or expanded.
                // A hidden or locked-collapsed browser counts only if it is locked, so an
                // invisible unlocked browser is counted nowhere.
                if (!browser.isVisible() || (browser.isLocked() && !browser.isExpanded())) {
                    if (browser.isLocked()) {
                        hiddenBrowsersCount++;
                    }

                } else {
                    visibleBrowsersCount++;
                }
            }
        }

        applyNotifications(visibleBrowsersCount, hiddenBrowsersCount);

        updateStatus(visibleBrowsersCount, hiddenBrowsersCount);
        updateStatusCode(visibleBrowsersCount, hiddenBrowsersCount);
    }

    public final void applyNotifications(int visibleBrowsersCount, int hiddenBrowsersCount) {
        // On the counts these tests are exclusive: none visible with some hidden, none of either,
        // or some of both. At most one notification is created per call, and the others are
        // destroyed.
        if (isActiveAndAvailable() && visibleBrowsersCount == 0 && hiddenBrowsersCount > 0 && !isNotificationsSuppressed()) {
            noProtectedBrowserNotification.create();
        } else {
            noProtectedBrowserNotification.destroy();
        }
        if (isActiveAndAvailable() && visibleBrowsersCount == 0 && hiddenBrowsersCount == 0 && !isNotificationsSuppressed()) {
            noSupportedBrowserNotification.create();
        } else {
            noSupportedBrowserNotification.destroy();
        }
        if (isActiveAndAvailable() && visibleBrowsersCount > 0 && hiddenBrowsersCount > 0 && !isNotificationsSuppressed()) {
            someUnprotectedBrowserNotification.create();
        } else {
            someUnprotectedBrowserNotification.destroy();
        }
    }

    public final void updateStatusCode(int visibleBrowsersCount, int hiddenBrowsersCount) {
        getSettings().put(StatusKeys.BROWSER_PROTECTION_STATUS_CODE, getProtectionStatus(visibleBrowsersCount, hiddenBrowsersCount).getCode());
    }

    public final void updateStatus(int visibleBrowsersCount, int hiddenBrowsersCount) {
        getSettings().put(StatusKeys.BROWSER_PROTECTION_STATUS, getProtectionStatus(visibleBrowsersCount, hiddenBrowsersCount));
    }

    @Override
    public void onStart() {
        super.onStart();

        createNotifications();

        // Changes to these settings reach onSettingChanged, which ignores its arguments and
        // refreshes everything.
        getSettingsNotifier().addListener(FeatureSettings.PROTECTION_ENABLED, this);
        getSettingsNotifier().addListener(FeatureSettings.PROTECTION_CONFIGURED, this);
        getSettingsNotifier().addListener(CommonSettings.NOTIFICATIONS, this);

        updateNotifications();
    }

    @Override
    @Handler(declaredIn = EventType.class, key = "${1461}")
    public void onEventReceived(LicensePlan plan) {
        updateNotifications();
    }
}
