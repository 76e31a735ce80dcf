/*
 * Parses a JSON country filter with the keys enabled, mode and countries into either a PrefsState
 * or a SettingsHolder, applying the same rules in both methods. Null or blank input yields a
 * freshly constructed holder with its defaults. Malformed JSON or a missing key logs the error and
 * returns that holder type's shared INSTANCE instead.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountryFilterParser {
    public static PrefsState parseCountryRule(@Nullable String str) {
        PrefsState prefsState = new PrefsState();
        try {
            if (!StringUtils.isBlank(str)) {
                JSONObject jSONObject = new JSONObject(str);
                // Country strings are gathered into a set, so duplicates collapse:
                // ["RU","RU","FI"] stores two entries.
                Set hashSet = new HashSet();
                prefsState.setEnabled(jSONObject.getBoolean("enabled"));
                // Any mode other than "exclude" sets the flag true, e.g. "include" gives true and
                // "exclude" gives false.
                prefsState.setVisible(!jSONObject.getString("mode").equals("exclude"));
                JSONArray jSONArray = (JSONArray) jSONObject.get("countries");
                for (int i = 0; i < jSONArray.length(); i++) {
                    hashSet.add(jSONArray.getString(i));
                }
                prefsState.setNotEnoughPremElements(hashSet);
            }
            return prefsState;
        } catch (JSONException e) {
            ActivityLogger.getInstance().forClass(CountryFilterParser.class).withCause(e).error("${589}");
            return PrefsState.INSTANCE;
        }
    }

    public static SettingsHolder parseCountryFilter(@Nullable String str) {
        SettingsHolder settingsHolder = new SettingsHolder();
        try {
            if (!StringUtils.isBlank(str)) {
                JSONObject jSONObject = new JSONObject(str);
                HashSet hashSet = new HashSet();
                settingsHolder.setAllowed(jSONObject.getBoolean("enabled"));
                // As in parseCountryRule, only the mode "exclude" makes the ready flag false;
                // duplicate countries also collapse into one set entry.
                settingsHolder.setReady(!jSONObject.getString("mode").equals("exclude"));
                JSONArray jSONArray = (JSONArray) jSONObject.get("countries");
                for (int i = 0; i < jSONArray.length(); i++) {
                    hashSet.add(jSONArray.getString(i));
                }
                settingsHolder.setItems(hashSet);
            }
            return settingsHolder;
        } catch (JSONException e) {
            ActivityLogger.getInstance().forClass(CountryFilterParser.class).withCause(e).error("${588}");
            return SettingsHolder.INSTANCE;
        }
    }
}
