package unnamed;

import androidx.annotation.VisibleForTesting;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RedirectConfigParser {
    @VisibleForTesting
    public static RatingConfig parseRedirectConfig(String rawJson) {
        RatingConfig config = new RatingConfig();
        try {
            if (!StringUtils.isBlank(rawJson)) {
                JSONObject json = new JSONObject(rawJson);
                boolean isExclude = json.getString("mode").equals("exclude");
                config.setIncludeMode(!isExclude);
                JSONArray countries = (JSONArray) json.get("countries");
                Set<String> countriesSet = new HashSet<>();
                for (int i = 0; i < countries.length(); i++) {
                    countriesSet.add(countries.getString(i));
                }
                config.setCountries(countriesSet);
                config.setFirstDelayInDays(json.optInt("firstDelayInDays", 14));
                config.setFrequencyInDays(json.optInt("frequencyInDays", 14));
                config.setRepeat(json.optInt("repeat", 3));
                config.setMinStarsRedirect(json.optInt("minStarsRedirect", 5));
                config.setShowRedirectDialog(json.optBoolean("showRedirectDialog", true));

                isExclude = json.getString("nativeMode").equals("exclude");
                config.setNativeIncludeMode(!isExclude);
                countries = (JSONArray) json.get("nativeCountries");

                Set<String> nativeCountriesSet = new HashSet<>();
                for (int i = 0; i < countries.length(); i++) {
                    nativeCountriesSet.add(countries.getString(i));
                }
                config.setNativeCountries(nativeCountriesSet);
                config.setNativeFirstDelayInDays(json.optInt("nativeFirstDelayInDays", 14));
                config.setNativeFrequencyInDays(json.optInt("nativeFrequencyInDays", 14));
                config.setNativeRepeat(json.optInt("nativeRepeat", 3));
            }
        } catch (JSONException ignored) {
        }
        return config;
    }
}
