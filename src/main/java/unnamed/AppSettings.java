/*
 * Exposes this activity's settings: the boolean getters read EventBus2 values or the remote
 * license flag, and the setters write values back through EventBus2.
 */
package unnamed;

public class AppSettings extends BaseComponentActivity {

    /**
     * Boolean.TRUE.equals makes a null or non-Boolean value count as false.
     */
    public boolean isAutoUpdateEnabled() {
        return Boolean.TRUE.equals(
                EventBus2.get(SettingKeys2.AUTO_UPDATE_ENABLED).getValue());
    }

    /**
     * Only an explicit false counts as disabled, so a missing (null) value reports telemetry as
     * not disabled.
     */
    public boolean isTelemetryDisabled() {
        return Boolean.FALSE.equals(
                EventBus2.get(SettingKeys2.TELEMETRY_ENABLED).getValue());
    }

    public boolean isFirstRunDone() {
        return Boolean.TRUE.equals(
                EventBus2.get(ConverterRegistry.FIRST_RUN_DONE).getValue());
    }

    public boolean isLicensed() {
        return RemoteFeatureFlags.getInstance().licensed;
    }

    public void setMarketingEnabled(boolean marketingEnabled) {
        EventBus2.setFlag(EventType.MARKETING_ENABLED, marketingEnabled);
    }

    public void setCrashReportingEnabled(boolean crashReportingEnabled) {
        EventBus2.set(SettingKeys2.CRASH_REPORTING_ENABLED, crashReportingEnabled);
    }

    /**
     * The parameter is stored as given under TRIAL_REMINDER_ENABLED.
     */
    public void setTrialReminderEnabled(boolean authorizationRequest) {
        EventBus2.set(ConverterRegistry.TRIAL_REMINDER_ENABLED, authorizationRequest);
    }

    public String getDeviceName() {
        return resolveAppComponent(DeviceInfo2.class).getName();
    }

    /**
     * Unlike the getters above, this one casts the value to Boolean, so null is checked and mapped
     * to false before unboxing.
     */
    public boolean isPrivacyMode() {
        Boolean privacyMode = (Boolean) EventBus2.get(SettingKeys2.PRIVACY_MODE)
                .getValue();
        if (privacyMode == null) {
            return false;
        }
        return privacyMode;
    }
}
