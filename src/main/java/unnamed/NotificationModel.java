/*
 * Base description of a notification: subclasses supply channel data and an id, and override
 * default hooks for priority, severity, actions, launch target and flags. getChannel builds the
 * ThreatCardData lazily, caches it, and stamps it with getImportance. onRefresh posts the model to
 * EventBus2 when the model implements LegacyContract and no refresh is pending. The environment
 * and component lookups all delegate to LegacyExtensionsKt with this model.
 */
package unnamed;

import android.content.Context;

import com.quanorix.commongui.gui.common.controllers.GuiModuleNavigationPath;

public abstract class NotificationModel implements Refreshable, ComponentHolder2 {
    /**
     * Cached result of createChannel, rebuilt when it is null or when shouldRecreateChannel
     * returns true.
     */
    public ThreatCardData channel;
    public int priority = 1;
    /**
     * While this is true, onRefresh does nothing; reset clears it.
     */
    public boolean pending = false;

    public enum NotificationSeverity {
        INFORMATION,
        ATTENTION,
        SECURITY_RISK;

        private NotificationSeverity() {
        }
    }

    public enum LaunchTarget {
        MAIN_ACTIVITY,
        CORE_RECEIVER;

        private LaunchTarget() {
        }
    }

    public void reset(NotificationController notificationController) {
        this.pending = false;
    }

    public void notifyListener() {
        // Models that do not implement LegacyContract are never posted.
        if (this instanceof LegacyContract) {
            EventBus2.post((LegacyContract) this);
        }
    }

    @Override
    public final void onRefresh() {
        if (!this.pending) {
            notifyListener();
            this.pending = false;
        }
    }

    public int getPriority() {
        return this.priority;
    }

    public final ThreatCardData getChannel() {
        // Severity is applied only to a freshly built channel, so a cached channel keeps the
        // importance it was built with until shouldRecreateChannel forces a rebuild.
        if (this.channel == null || shouldRecreateChannel()) {
            this.channel = createChannel();
            this.channel.setSeverity(getImportance());
        }
        return this.channel;
    }

    public abstract ThreatCardData createChannel();

    public abstract int getNotificationId();

    public boolean isUrgent() {
        return false;
    }

    public NotificationSeverity getImportance() {
        // By default every model reports the highest severity, and priority starts at 1;
        // subclasses override these to soften them.
        return NotificationSeverity.SECURITY_RISK;
    }

    public boolean shouldRecreateChannel() {
        return false;
    }

    public String getChannelId() {
        return "DEFAULT_CHANNEL_ID";
    }

    public boolean isAvailable() {
        return true;
    }

    public ConfigSetting<Long> getStoreKey() {
        return null;
    }

    public NotificationAction getSecondaryAction() {
        return null;
    }

    public NotificationAction getPrimaryAction() {
        return null;
    }

    public GuiModuleNavigationPath getDetailPath() {
        return null;
    }

    public boolean isOngoing() {
        return false;
    }

    public boolean isSilent() {
        return false;
    }

    public LaunchTarget getLaunchTarget() {
        return LaunchTarget.MAIN_ACTIVITY;
    }

    @Override
    public ComponentHolder getEnvironment() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public <T extends ObjectResolver> T getSettingsComponent(Class<T> cls) {
        return LegacyExtensionsKt.getSettingsComponent(this, cls);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    @Override
    public <T extends ObjectResolver> T getComponent(Class<T> cls) {
        return LegacyExtensionsKt.getComponent(this, cls);
    }

    @Override
    public <T extends ObjectResolver> T getRepository(Class<T> cls) {
        return LegacyExtensionsKt.getRepository(this, cls);
    }

    @Override
    public <T extends ObjectResolver> T getCallComponent(Class<T> cls) {
        return LegacyExtensionsKt.getCallComponent(this, cls);
    }

    public long getExpirationMillis() {
        return 0;
    }
}
