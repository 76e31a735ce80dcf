/*
 * Keeps a stored flag for reporting sent DNA samples in step with remote config, and gates
 * analytics events on that flag. Call subscribe first: each config update then parses the JSON
 * value and writes the flag. sendReport reads only the stored flag, never the config itself.
 */
package unnamed;

import androidx.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports sent DNA samples to analytics.
 */
@Singleton
public class DnaSampleReporter implements
        HiltScreenComponent, ComponentHolder2 {
    public final EventSource eventBus;
    public final SettingsRepository settings;

    @Inject
    public DnaSampleReporter(@NonNull SettingsRepository settings, @NonNull EventSource eventBus) {
        this.settings = settings;
        this.eventBus = eventBus;
    }

    /**
     * Subscribes to configuration updates deciding whether sent samples are reported.
     */
    public void subscribe() {
        eventBus.getConfigSubject().subscribe(this::onReportReceived);
    }

    private void onReportReceived(RemoteConfigWrapper config) throws Throwable {
        String settingsJson = config.getString("report_dna_samples_sent");
        // A missing, blank or malformed config value stores false, which turns reporting off.
        settings.setValue(AntivirusSettings.reportDnaSamplesSent, isEnabled(settingsJson));
    }

    public final boolean isEnabled(String json) {
        if (!StringUtils.isBlank(json)) {
            try {
                JSONObject settings = new JSONObject(json);
                // getBoolean throws JSONException when "enabled" is absent or not a boolean. For
                // example, {} lands in the catch, so the method returns false.
                return settings.getBoolean("enabled");
            } catch (JSONException e) {
                ActivityLogger.getInstance().forClass(DnaSampleReporter.class).withThrowable(e).log("${418}");
            }
        }

        return false;
    }

    /**
     * Reports sent sample to analytics.
     */
    public void sendReport(String packageName) {
        if (settings.getValue3(AntivirusSettings.reportDnaSamplesSent)) {
            Analytics.newScreenEvent()
                    .put("packageName", packageName)
                    .send(AnalyticsEvent.AUGUR_DNA_SENT);
        }
    }
}
