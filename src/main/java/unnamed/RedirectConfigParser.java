/*
 * Builds a NetworkConfig from a JSON string by reading two parallel blocks, the plain mode and
 * countries settings and the native-prefixed ones, into the config's setters, with fixed defaults
 * for missing numbers. Blank input returns a config that was never changed.
 */
package unnamed;

import androidx.annotation.VisibleForTesting;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RedirectConfigParser {
    @VisibleForTesting
    public static NetworkConfig parseRedirectConfig(String rawJson) {
        NetworkConfig config = new NetworkConfig();
        try {
            if (!StringUtils.isBlank(rawJson)) {
                JSONObject json = new JSONObject(rawJson);
                // Any mode other than "exclude" enables the first block; a missing "mode" or
                // "countries" key throws JSONException.
                boolean isExclude = json.getString("mode").equals("exclude");
                config.setCustomEnabled(!isExclude);
                JSONArray countries = (JSONArray) json.get("countries");
                Set<String> countriesSet = new HashSet<>();
                for (int i = 0; i < countries.length(); i++) {
                    countriesSet.add(countries.getString(i));
                }
                config.setRegions(countriesSet);
                // optInt falls back to the given default when the key is absent or not a number;
                // for example, no "repeat" key gives 3 attempts.
                config.setConnectTimeout(json.optInt("firstDelayInDays", 14));
                config.setReadTimeout(json.optInt("frequencyInDays", 14));
                config.setMaxAttempts(json.optInt("repeat", 3));
                config.setBatchSize(json.optInt("minStarsRedirect", 5));
                config.setSecureOnly(json.optBoolean("showRedirectDialog", true));

                isExclude = json.getString("nativeMode").equals("exclude");
                config.setCacheEnabled(!isExclude);
                countries = (JSONArray) json.get("nativeCountries");

                Set<String> nativeCountriesSet = new HashSet<>();
                for (int i = 0; i < countries.length(); i++) {
                    nativeCountriesSet.add(countries.getString(i));
                }
                config.setExcludedRegions(nativeCountriesSet);
                config.setInitialDelay(json.optInt("nativeFirstDelayInDays", 14));
                config.setMaxDelay(json.optInt("nativeFrequencyInDays", 14));
                config.setThreshold(json.optInt("nativeRepeat", 3));
            }
        } catch (JSONException ignored) {
        }
        return config;
    }
}
