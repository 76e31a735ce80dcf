/*
 * Turns a JSON browser configuration into an OfferBundle. The bundle holds a top-level version and
 * a list of browsers, each browser holds versions, and each version holds device types and
 * strategies whose configurations become Properties. Control runs from parseBrowserConfig to
 * parseBrowsers, then parseVersions, then parseDeviceType and parseStrategies, then parseStrategy.
 * Errors are logged, not thrown, and where each catch sits decides what is lost: a bad strategy
 * drops only that strategy, while an error in the browser or version loop stops that loop but
 * keeps the entries already parsed. Unrecognised device or strategy names map to UNKNOWN or
 * UNSUPPORTED.
 */
package unnamed;

import com.quanorix.commoncore.androidapi.DeviceInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Used to parse browsers and json
 */
public class BrowserConfigParser {
    public static OfferBundle parseBrowserConfig(String rawBrowsers) {
        // Starts at -1, so the log reports -1 when parsing fails before the version is read.
        int version = -1;
        OfferBundle browserConfig = null;
        try {
            JSONObject parsedJson = new JSONObject(rawBrowsers);
            version = parsedJson.getInt("version");
            LinkedList<RuleGroup> browsers = parseBrowsers(parsedJson.getJSONArray("browserConfigurations"));
            browserConfig = new OfferBundle(version, browsers);
        } catch (Exception e) {
            ActivityLogger.create().withSource(BrowserConfigParser.class).withCause(e).withValue("Configuration version", version).log("${873}");
        }
        // Is null only if the top-level JSON, its version or its browserConfigurations array
        // fails, since parseBrowsers catches its own errors.
        return browserConfig;
    }

    public static DeviceInfo.DeviceType parseDeviceType(String device) {
        DeviceInfo.DeviceType deviceType;

        try {
            // Upper-casing with Locale.ROOT makes matching independent of input case and of the
            // device's default locale.
            deviceType = DeviceInfo.DeviceType.valueOf(device.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            ActivityLogger.create().withCause(e).log("${878}");
            deviceType = DeviceInfo.DeviceType.UNKNOWN;
        }

        return deviceType;
    }

    public static AccessibilityRule.MatchType parseStrategy(String strategy) {
        AccessibilityRule.MatchType matchType;

        try {
            // Unlike device types, strategy names are not upper-cased, so they must match a
            // constant exactly.
            matchType = AccessibilityRule.MatchType.valueOf(strategy);
        } catch (IllegalArgumentException e) {
            ActivityLogger.create().withCause(e).log("${877}");
            matchType = AccessibilityRule.MatchType.UNSUPPORTED;
        }

        return matchType;
    }

    public static LinkedList<ResultWrapper> parseStrategies(JSONArray jsonStrategies) {
        LinkedList<ResultWrapper> strategies = new LinkedList<>();
        AccessibilityRule.MatchType matchType;
        int strategyVersion = 0;
        for (int i = 0; i < jsonStrategies.length(); i++) {
            try {
                JSONObject strategyJsonObj = jsonStrategies.getJSONObject(i);
                matchType = parseStrategy(strategyJsonObj.getString("strategy"));
                // A strategy without a "version" key gets version 1.
                strategyVersion = strategyJsonObj.has("version") ? strategyJsonObj.getInt("version") : 1;
                final List<Properties> properties = new ArrayList<>();
                if (strategyJsonObj.has("configurations")) {
                    final JSONArray configurations = strategyJsonObj.getJSONArray("configurations");

                    for (int j = 0; j < configurations.length(); ++j) {
                        Properties config = new Properties();
                        JSONObject currConfig = configurations.getJSONObject(j);

                        Iterator<String> iterator = currConfig.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            // Every value is stored as its toString form, so numbers and nested
                            // JSON become strings.
                            config.put(key, currConfig.get(key).toString());
                        }

                        properties.add(config);
                    }
                }

                // A strategy without "configurations" is kept with an empty properties list.
                strategies.add(new ResultWrapper(matchType, strategyVersion, properties));
            } catch (Exception e) {
                ActivityLogger.create().withSource(BrowserConfigParser.class).withCause(e).log("${876}");
            }
        }
        return strategies;
    }

    public static LinkedList<RuleGroup> parseBrowsers(JSONArray jsonBrowsers) {
        LinkedList<RuleGroup> browsers = new LinkedList<>();
        String packageName;
        String name;
        LinkedList<Rule> versions;
        try {
            for (int i = 0; i < jsonBrowsers.length(); i++) {
                JSONObject browserJsonObj = jsonBrowsers.getJSONObject(i);

                // A missing appType means BROWSER; an unrecognised one throws, is caught below,
                // and ends parsing of the remaining browsers.
                ShareTarget appType = browserJsonObj.has("appType") ? ShareTarget.valueOf(browserJsonObj.getString("appType").toUpperCase(Locale.ROOT)) : ShareTarget.BROWSER;
                packageName = browserJsonObj.getString("package");
                name = browserJsonObj.getString("name");
                versions = parseVersions(browserJsonObj.getJSONArray("versions"));
                browsers.add(new RuleGroup(packageName, name, appType, versions));
            }
        } catch (Exception e) {
            ActivityLogger.create().withSource(BrowserConfigParser.class).withCause(e).log("${874}");
        }

        return browsers;
    }

    public static LinkedList<Rule> parseVersions(JSONArray jsonVersions) {
        LinkedList<Rule> versions = new LinkedList<>();
        int versionCode;
        Set<DeviceInfo.DeviceType> devices;
        LinkedList<ResultWrapper> strategies;
        boolean hasAntiphishing;

        try {
            for (int j = 0; j < jsonVersions.length(); j++) {
                JSONObject versionJsonObj = jsonVersions.getJSONObject(j);
                // optInt yields 0 when versionCode is missing or not numeric.
                versionCode = versionJsonObj.optInt("versionCode");
                JSONArray jsonDevices = versionJsonObj.getJSONArray("devices");
                devices = new HashSet<>();
                for (int k = 0; k < jsonDevices.length(); k++) {
                    devices.add(parseDeviceType(jsonDevices.getString(k)));
                }
                final JSONArray jsonStrategies = versionJsonObj.getJSONArray("strategies");
                // A missing hasAntiphishing flag means false.
                hasAntiphishing = versionJsonObj.has("hasAntiphishing") ? versionJsonObj.getBoolean("hasAntiphishing") : false;
                strategies = parseStrategies(jsonStrategies);

                versions.add(new Rule(versionCode, devices, strategies, hasAntiphishing));
            }
        } catch (Exception e) {
            ActivityLogger.create().withSource(BrowserConfigParser.class).withCause(e).log("${875}");
        }

        return versions;
    }
}
