/*
 * Keeps a permanent information notification in step with the PERMANENT_ICON_ENABLED setting and
 * broadcasts its state on EventBus2. Starting the feature turns the setting on for SDK 26 and
 * above, registers this object as a listener for that setting and for NOTIFICATION_RESET, and
 * refreshes. Every later change, resume or handler call ends in refreshNotification.
 */
package unnamed;

import com.quanorix.framework.commands.Handler;
import com.quanorix.notifications.library.enums.NotificationSeverity;

public class PermanentNotificationSettings extends BaseComponent2 implements ItemValue {

    public NotificationBuilder permanentNotification = new NotificationBuilder("PERMANENT_NOTIFICATION", NotificationService.ACTIVATION_NOTIFICATION_ICON)
            .setActionType(NotificationSeverity.INFORMATION);

    /**
     * Shows or cancels the notification from the stored flag, then posts that same flag so
     * listeners see the current state.
     */
    public final void refreshNotification() {
        permanentNotification.showOrCancel(ItemStoreUtils.get(SettingKeys2.PERMANENT_ICON_ENABLED).booleanValue());
        EventBus2.post(FeatureKeys.PERMANENT_NOTIFICATION_STATE, isNotificationEnabled());
    }

    @Handler(declaredIn = SettingKeys2.class, key = "${765}")
    public void setNotificationEnabled(Boolean isNotificationEnabled) {
        ItemStoreUtils.set(SettingKeys2.PERMANENT_ICON_ENABLED, isNotificationEnabled);
        refreshNotification();
    }

    @Override
    public void onSettingChanged(ConfigSetting<?> key, Object value, ActivityLogChangeType source) {
        // On a reset, false is posted first, and refreshNotification then posts the stored value
        // right after it.
        if (key == ConfigurationKey.NOTIFICATION_RESET) {
            EventBus2.post(FeatureKeys.PERMANENT_NOTIFICATION_STATE, false);
        }
        refreshNotification();
    }

    @Override
    public void onStartFeature() {
        // On supported SDKs the flag is forced on at each start, replacing a stored false.
        if (isPlatformSupported()) {
            ItemStoreUtils.set(SettingKeys2.PERMANENT_ICON_ENABLED, true);
        }
        ItemStoreUtils.addListener(SettingKeys2.PERMANENT_ICON_ENABLED, this);
        ItemStoreUtils.addListener(ConfigurationKey.NOTIFICATION_RESET, this);
        refreshNotification();
    }

    @Override
    public void onResumeFeature(LicenseLevel licenseLevel) {
        super.onResumeFeature(licenseLevel);
        refreshNotification();
    }

    @Handler(declaredIn = SettingKeys2.class, key = "${764}")
    public Boolean isNotificationEnabled() {
        return ItemStoreUtils.get(SettingKeys2.PERMANENT_ICON_ENABLED);
    }

    @Handler(declaredIn = SettingKeys2.class, key = "${766}")
    public Boolean isPlatformSupported() {
        return FileUtils2.isSdkAtLeast(26);
    }
}
