/*
 * Sends analytics about a user's first period with the app: a numbered step counter kept in
 * settings, the duration from first startup, the time to the first app visit and a one-off menu
 * visit. onInitialize restores the counter and subscribes to config updates, each of which
 * replaces the reporting config parsed from the "first_dive_reporting" remote string. Step,
 * startup and first-visit events are gated by isTrackingEnabled: the counter must be zero or
 * above, the config enabled, and the time since the first-launch cache item below the configured
 * duration. Until startFirstDive or a stored counter sets the step to zero or more, hasStarted is
 * false and none of these events are sent.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class FirstDiveTracker extends BaseComponent2 implements LegacyWizardStep {
    public long startTimeMillis = 0;
    /**
     * The value -1 means not started; hasStarted tests for zero or above.
     */
    public int stepCount = -1;
    public ReportingConfig firstDiveConfig = ReportingConfig.DEFAULT;

    public final boolean hasStarted() {
        return this.stepCount >= 0;
    }

    public final boolean isTrackingEnabled() {
        // The window is measured from the firstLaunchTime cache item, not from the
        // firstStartupTimestamp setting that reportStartupDuration uses.
        return hasStarted() && this.firstDiveConfig.isEnabled() && getComponent(LegacyTimestampProvider.class).getTimestamp() - getComponent(CacheStore.class).getItem(ConfigurationKey.firstLaunchTime).longValue() < this.firstDiveConfig.getDuration();
    }

    public final void loadConfig(RemoteConfigWrapper remoteConfigWrapper) {
        this.firstDiveConfig = parseConfig(remoteConfigWrapper.getString("first_dive_reporting"));
    }

    /**
     * Null or empty input returns DEFAULT; malformed JSON or a missing "enabled" or "duration" key
     * throws JSONException, which is logged and also yields DEFAULT.
     */
    public final ReportingConfig parseConfig(String configJson) {
        ReportingConfig config = ReportingConfig.DEFAULT;
        try {
            if (!StringUtils.isEmptyChars(configJson)) {
                JSONObject jsonObject = new JSONObject(configJson);
                return new ReportingConfig(jsonObject.getBoolean("enabled"), jsonObject.getLong("duration"));
            }
            return config;
        } catch (JSONException e) {
            ActivityLogger.getInstance().forClass(FirstDiveTracker.class).withException(e).log("${6}");
            return config;
        }
    }

    public final void reportStartupDuration() {
        if (isTrackingEnabled() && getSettings().containsKey(SettingsKeys2.firstStartupTimestamp)) {
            // Integer division by 1000 truncates, so an elapsed 125900 becomes 125 seconds.
            Analytics.newScreenEvent().put("durationInSec", (getComponent(LegacyTimestampProvider.class).getTimestamp() - getSettings().getItem(SettingsKeys2.firstStartupTimestamp).longValue()) / 1000).send(AnalyticsEvent.STARTUP_WIZARD_DURATION);
        }
    }

    public final void trackStep(String event, String eventType) {
        if (isTrackingEnabled()) {
            // The event carries the step number before the increment, so the first event after
            // startFirstDive is step 0; the new count is then saved so onInitialize can restore
            // it.
            Analytics.newScreenEvent().put("event", event).put("eventType", eventType).put("step", this.stepCount).send(AnalyticsEvent.FIRST_DIVE);
            this.stepCount++;
            getSettings().setItem(SettingsKeys2.firstDiveStep, this.stepCount);
        }
    }

    @Override
    public Class<? extends LegacyWizardStep> getStepClass() {
        return FirstDiveTracker.class;
    }

    @Override
    public void onInitialize() {
        super.onInitialize();
        // Reloads the counter saved by trackStep or startFirstDive, so progress carries over
        // between initializations.
        this.stepCount = getSettings().getItem(SettingsKeys2.firstDiveStep).intValue();
        getModule(EventSource.class).getConfigUpdates().subscribe(config -> loadConfig(config));
    }

    public void markStartTime() {
        this.startTimeMillis = getComponent(LegacyTimestampProvider.class).getTimestamp();
    }

    public void onActionEvent(String action) {
        trackStep(action, "ACTION");
    }

    public void onPageEvent(String page) {
        trackStep(page, "PAGE");
    }

    public void onSettingChanged(String setting, String value) {
        trackStep(setting + " " + value, "SETTING");
    }

    public void onSettingToggled(String setting, boolean enabled) {
        trackStep(setting + " " + enabled, "SETTING");
    }

    public void recordStartTimeIfAbsent() {
        // Keeps the earliest startup timestamp; later calls leave the stored value unchanged.
        if (getSettings().containsKey(SettingsKeys2.firstStartupTimestamp)) {
            return;
        }
        getSettings().setItem(SettingsKeys2.firstStartupTimestamp, getComponent(LegacyTimestampProvider.class).getTimestamp());
    }

    public void reportFirstVisit() {
        // The firstAppVisit flag is set after sending, so this event is sent once; its duration
        // counts from the value markStartTime stored.
        if (isTrackingEnabled() && !(Boolean) getSettings().getItem(SettingsKeys2.firstAppVisit)) {
            Analytics.newScreenEvent().put("durationInSec", (getComponent(LegacyTimestampProvider.class).getTimestamp() - this.startTimeMillis) / 1000).send(AnalyticsEvent.FIRST_APP_VISIT);
            getSettings().setItem(SettingsKeys2.firstAppVisit, Boolean.TRUE);
        }
    }

    public void reportMenuVisitOnce() {
        // Not gated by isTrackingEnabled: startFirstDive sets the flag and it is cleared before
        // sending, so each first dive yields at most one menu event.
        if ((Boolean) getSettings().getItem(SettingsKeys2.canTrackUserVisitedMenu)) {
            getSettings().setItem(SettingsKeys2.canTrackUserVisitedMenu, Boolean.FALSE);
            Analytics.newScreenEvent().send(AnalyticsEvent.MENU_VISITED);
        }
    }

    public void startFirstDive() {
        // Setting the counter to 0 first lets isTrackingEnabled pass inside reportStartupDuration
        // below.
        this.stepCount = 0;
        getSettings().setItem(SettingsKeys2.firstDiveStep, this.stepCount);
        getSettings().setItem(SettingsKeys2.canTrackUserVisitedMenu, Boolean.TRUE);
        reportStartupDuration();
    }
}
