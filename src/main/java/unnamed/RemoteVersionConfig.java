/*
 * Turns a remote JSON string into minimum build versions, one per feature, and answers whether
 * each feature is enabled for the running build. parse3 fills a fresh instance through Builder,
 * whose setters write the fields via the static setters. Each is*Enabled check passes one minimum
 * to isVersionSupported, which compares it with DeviceInfo2's build version code and also requires
 * enabled. A blank string or malformed JSON yields the shared DEFAULT.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteVersionConfig implements ComponentHolder2 {

    /**
     * parse3 returns this same object for every blank or malformed input.
     */
    public static final RemoteVersionConfig DEFAULT = new RemoteVersionConfig();

    /**
     * A minimum of 0 passes for any build code of 0 or more, while Long.MAX_VALUE passes only for
     * that exact code. So in DEFAULT, exceptions, exception events, UI events and wizard events
     * are on, and Ecp dumps, daily statistics and screen events are off.
     */
    public long exceptionsMinVersion = 0;

    public long exceptionsEventsMinVersion = 0;

    public long ecpDumpsMinVersion = Long.MAX_VALUE;

    public long dailyStatisticsMinVersion = Long.MAX_VALUE;

    public long uiEventsMinVersion = 0;

    public long wizardEventsMinVersion = 0;

    public long screenEventsMinVersion = Long.MAX_VALUE;

    public boolean enabled = true;

    public RemoteVersionConfig() {
    }

    public static RemoteVersionConfig parse3(String json) {
        // Starts as DEFAULT, which is what is returned when the string is blank or the JSONObject
        // constructor throws.
        RemoteVersionConfig config = DEFAULT;
        try {
            if (!StringUtils.isBlank(json)) {
                JSONObject object = new JSONObject(json);
                // Missing keys fall back differently from DEFAULT: exceptions, exception events,
                // Ecp dumps, daily statistics and screen events fall back to Long.MAX_VALUE (off),
                // while UI and wizard events fall back to 0 (on). For example,
                // {"UIEventsMinVersion":500} on build 400 enables only wizard events.
                config = new Builder().setExceptionsMinVersion(object.optLong("ExceptionsMinVersion", Long.MAX_VALUE))
                                    .setExceptionsEventsMinVersion(
                                        object.optLong("ExceptionsEventsMinVersion", Long.MAX_VALUE))
                                    .setEcpDumpsMinVersion(object.optLong("EcpDumpsMinVersion", Long.MAX_VALUE))
                                    .setDailyStatisticsMinVersion(object.optLong("DailyStatisticsMinVersion", Long.MAX_VALUE))
                                    .setUiEventsMinVersion(object.optLong("UIEventsMinVersion", 0))
                                    .setScreenEventsMinVersion(object.optLong("ScreenEventsMinVersion", Long.MAX_VALUE))
                                    .setWizardEventsMinVersion(object.optLong("WizardEventsMinVersion", 0))
                                    .build();
            }
        } catch (JSONException e) {
            // Logs the raw string as a detail with the exception; the method then returns DEFAULT
            // instead of throwing.
            ActivityLogger.getInstance().forClass(RemoteVersionConfig.class).withException(e).withDetail("detail", json)
                .error("parse() ex:");
        }
        return config;
    }

    public boolean isExceptionsEnabled() {
        return isVersionSupported(this.exceptionsMinVersion);
    }

    public boolean isExceptionsEventsEnabled() {
        return isVersionSupported(this.exceptionsEventsMinVersion);
    }

    public boolean isEcpDumpsEnabled() {
        return isVersionSupported(this.ecpDumpsMinVersion);
    }

    public boolean isUiEventsEnabled() {
        return isVersionSupported(this.uiEventsMinVersion);
    }

    public boolean isWizardEventsEnabled() {
        return isVersionSupported(this.wizardEventsMinVersion);
    }

    public boolean isScreenEventsEnabled() {
        return isVersionSupported(this.screenEventsMinVersion);
    }

    public boolean isDailyStatisticsEnabled() {
        return isVersionSupported(this.dailyStatisticsMinVersion);
    }

    public final boolean isVersionSupported(long minVersion) {
        // The version code is looked up on each call, so this object caches none.
        long versionCode = getCallComponent(DeviceInfo2.class).getBuildVersionCode();
        // A minimum of 300 on build 400 passes and a minimum of 500 fails; with enabled false,
        // every feature is off whatever the minimum.
        return this.enabled && minVersion <= versionCode;
    }

    @Override
    public ComponentHolder getEnvironment() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public <T extends ObjectResolver> T getSettingsComponent(Class<T> c) {
        return LegacyExtensionsKt.getSettingsComponent(this, c);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    @Override
    public <T extends ObjectResolver> T getComponent(Class<T> c) {
        return LegacyExtensionsKt.getComponent(this, c);
    }

    @Override
    public <T extends ObjectResolver> T getRepository(Class<T> c) {
        return LegacyExtensionsKt.getRepository(this, c);
    }

    @Override
    public <T extends ObjectResolver> T getCallComponent(Class<T> c) {
        return LegacyExtensionsKt.getCallComponent(this, c);
    }

    public static final class Builder {

        /**
         * build returns this same object, so setter calls after build change the config already
         * handed out.
         */
        public final RemoteVersionConfig config = new RemoteVersionConfig();

        public Builder setExceptionsMinVersion(long version) {
            RemoteVersionConfig.setExceptionsMinVersion(this.config, version);
            return this;
        }

        public Builder setExceptionsEventsMinVersion(long version) {
            RemoteVersionConfig.setExceptionsEventsMinVersion(this.config, version);
            return this;
        }

        public Builder setEcpDumpsMinVersion(long version) {
            RemoteVersionConfig.setEcpDumpsMinVersion(this.config, version);
            return this;
        }

        public Builder setUiEventsMinVersion(long version) {
            RemoteVersionConfig.setUiEventsMinVersion(this.config, version);
            return this;
        }

        public Builder setWizardEventsMinVersion(long version) {
            RemoteVersionConfig.setWizardEventsMinVersion(this.config, version);
            return this;
        }

        public Builder setScreenEventsMinVersion(long version) {
            RemoteVersionConfig.setScreenEventsMinVersion(this.config, version);
            return this;
        }

        public Builder setDailyStatisticsMinVersion(long version) {
            RemoteVersionConfig.setDailyStatisticsMinVersion(this.config, version);
            return this;
        }

        public RemoteVersionConfig build() {
            return this.config;
        }
    }

    /**
     * Writes the field and returns the value written; the Builder ignores that return.
     */
    public static long setExceptionsMinVersion(RemoteVersionConfig rvc, long version) {
        return rvc.exceptionsMinVersion = version;
    }

    public static long setExceptionsEventsMinVersion(RemoteVersionConfig rvc, long version) {
        return rvc.exceptionsEventsMinVersion = version;
    }

    public static long setEcpDumpsMinVersion(RemoteVersionConfig rvc, long version) {
        return rvc.ecpDumpsMinVersion = version;
    }

    public static long setUiEventsMinVersion(RemoteVersionConfig rvc, long version) {
        return rvc.uiEventsMinVersion = version;
    }

    public static long setDailyStatisticsMinVersion(RemoteVersionConfig rvc, long version) {
        return rvc.dailyStatisticsMinVersion = version;
    }

    public static long setWizardEventsMinVersion(RemoteVersionConfig rvc, long version) {
        return rvc.wizardEventsMinVersion = version;
    }

    public static long setScreenEventsMinVersion(RemoteVersionConfig rvc, long version) {
        return rvc.screenEventsMinVersion = version;
    }
}
