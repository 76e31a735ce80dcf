/*
 * Decides which telemetry events may be sent, from JSON rules delivered through remote config.
 * start subscribes once to the settings subject. Each emission's telemetry_settings string is
 * parsed into a mode and a set of event names whose version_pattern regex matches the whole build
 * version. isEventAllowed then blocks listed names in EXCLUDED mode, allows only listed names in
 * INCLUDED mode, and allows everything while the mode is NOT_SET.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.quanorix.next.hilt.qualifier.BuildVersionName;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class TelemetryRulesManager implements HiltScreenComponent {
    @NonNull
    public final String buildVersion;

    @NonNull
    public final EventSource settingsProvider;

    public io.reactivex.rxjava3.disposables.Disposable telemetrySubscription;

    public TelemetryMode mode = TelemetryMode.NOT_SET;
    /**
     * Replaced by a new set, rather than modified, on each parse that contains a rules array.
     */
    public Set<String> eventNames = new HashSet<>();

    @Inject
    public TelemetryRulesManager(@NonNull @BuildVersionName String buildVersion, @NonNull EventSource settingsProvider) {
        this.buildVersion = buildVersion;
        this.settingsProvider = settingsProvider;
    }

    private void loadSettings(RemoteConfigWrapper remoteConfigWrapper) throws Throwable {
        parseRules(remoteConfigWrapper.getString("telemetry_settings"));
    }

    public void start() {
        // Subscribes only once; later calls keep the existing subscription.
        if (this.telemetrySubscription == null) {
            this.telemetrySubscription = this.settingsProvider.getConfigSubject().subscribe(settings -> loadSettings(settings));
        }
    }

    public boolean isEventAllowed(String eventName) {
        TelemetryMode telemetryMode = this.mode;
        TelemetryMode excludedMode = TelemetryMode.EXCLUDED;
        boolean z = true;
        // For example, EXCLUDED with {"scan_done"} rejects "scan_done" and accepts anything else,
        // while INCLUDED with the same set accepts only "scan_done".
        if (telemetryMode == excludedMode) {
            if (this.eventNames.contains(eventName)) {
                z = false;
            }
            return z;
        } else if (telemetryMode == TelemetryMode.INCLUDED) {
            return this.eventNames.contains(eventName);
        } else {
            return true;
        }
    }

    public void parseRules(String settings) {
        // Blank settings leave the current mode and names unchanged.
        if (!StringUtils.isBlank(settings)) {
            try {
                JSONObject json = new JSONObject(settings);
                // A missing mode key throws JSONException, caught below, before the mode is
                // assigned, so the old mode stays. An unrecognised value becomes NOT_SET, which
                // allows every event.
                this.mode = TelemetryMode.fromString(json.getString("mode"));
                if (this.mode == TelemetryMode.NOT_SET) {
                    ActivityLogger.get().source(TelemetryRulesManager.class).log("${832}");
                }
                // Without a rules array the previous names are kept; a malformed rule throws
                // before the assignment below, so the old set survives then too.
                JSONArray rules = json.optJSONArray("rules");
                if (rules != null) {
                    Set<String> set = new HashSet<>();
                    for (int i = 0; i < rules.length(); i++) {
                        JSONObject rule = rules.getJSONObject(i);
                        // Pattern.matches requires the whole version string to match; for example,
                        // 7\..* matches build 7.1.2, but 7\.1 does not.
                        if (Pattern.matches(rule.getString("version_pattern"), this.buildVersion)) {
                            set.add(rule.getString("event_name"));
                        }
                    }
                    this.eventNames = set;
                }
            } catch (JSONException e) {
                ActivityLogger.get().source(TelemetryRulesManager.class).withCause(e).log("${833}");
            }
        }
    }

    public enum TelemetryMode {
        INCLUDED,
        EXCLUDED,
        NOT_SET;

        public static TelemetryMode fromString(String str) {
            // Matching is exact and case-sensitive, so "Included" becomes NOT_SET.
            return !str.equals("included") ? !str.equals("excluded") ? NOT_SET : EXCLUDED : INCLUDED;
        }
    }
}
