/*
 * Declares one typed settings key per option, each with a fallback default, and fills a
 * SettingsHolder2 from a ConfigSource when constructed. The keys are static, so every instance
 * shares them. The constructor stores values through the holder's put helpers, pairing each key
 * with an opaque id string. List options arrive as semicolon-separated strings and pass through
 * parseList. The plan-dependent getters pick a premium or a free key and read its stored value.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class AppSettings2 extends SettingsHolder2 {
    /**
     * Static and assigned once in the static block below; the constructor later changes
     * serverToken's default, and every instance sees that change.
     */
    public static SettingKey<Long> premiumTimeout;
    public static SettingKey<Long> premiumRetryCount;
    public static SettingKey<Long> premiumSyncPeriod;
    public static SettingKey<Long> freeTimeout;
    public static SettingKey<Long> premiumAlarmDelay;
    public static SettingKey<Long> freeSyncPeriod;
    public static SettingKey<String> deviceId;
    public static SettingKey<Long> lastSyncTime;
    public static SettingKey<Long> buildFlags;
    public static SettingKey<String> analyticsProvider;
    public static SettingKey<Boolean> optInEnabled;
    public static SettingKey<String> enabledModules;
    public static SettingKey<Boolean> featureAFlag;
    public static SettingKey<Boolean> featureBFlag;
    public static SettingKey<Boolean> featureCFlag;
    public static SettingKey<Boolean> featureDFlag;
    public static SettingKey<String> serverRegion;
    public static SettingKey<String> sessionId;
    public static SettingKey<String> serverToken;
    public static SettingKey<Boolean> featureEFlag;
    public static SettingKey<Boolean> featureFFlag;
    public static SettingKey<List<PlanOption>> licenseProducts;
    public static SettingKey<String> loginName;
    public static SettingKey<String> accountName;
    public static SettingKey<String> selectedCategories;
    public static SettingKey<Long> maxDevices;
    public static SettingKey<Boolean> enabledNotifications;
    public static SettingKey<Boolean> featureGFlag;
    public static SettingKey<List<String>> disabledItems;
    public static SettingKey<Boolean> featureHFlag;
    public static SettingKey<String> localeCode;
    public static SettingKey<Boolean> showBanner;
    public static SettingKey<List<String>> ignoredPackages;
    public static SettingKey<Boolean> featureIFlag;
    public static SettingKey<Boolean> featureJFlag;
    public static SettingKey<Boolean> featureKFlag;
    public static SettingKey<Boolean> featureLFlag;
    public static SettingKey<Boolean> featureMFlag;
    public static SettingKey<Long> retryDelay;
    public static SettingKey<Boolean> featureNFlag;
    public static SettingKey<Boolean> featureOFlag;
    public static SettingKey<String> fallbackLabel;
    public static SettingKey<String> emptyLabel;

    static {
        // Each key pairs the value's class with its default. Most default to zero, empty text,
        // false or an empty list; maxDevices starts at 5, and enabledNotifications, showBanner and
        // featureJFlag start at true.
        premiumTimeout = new SettingKey<>(Long.class, 0L);
        premiumRetryCount = new SettingKey<>(Long.class, 0L);
        premiumSyncPeriod = new SettingKey<>(Long.class, 0L);
        premiumAlarmDelay = new SettingKey<>(Long.class, 0L);
        freeTimeout = new SettingKey<>(Long.class, 0L);
        freeSyncPeriod = new SettingKey<>(Long.class, 0L);
        deviceId = new SettingKey<>(String.class, "");
        lastSyncTime = new SettingKey<>(Long.class, 0L);
        buildFlags = new SettingKey<>(Long.class, 33620737L);
        analyticsProvider = new SettingKey<>(String.class, "GA");
        optInEnabled = new SettingKey<>(Boolean.class, false);
        enabledModules = new SettingKey<>(String.class, "1;3;5;6;8;9");
        featureAFlag = new SettingKey<>(Boolean.class, false);
        featureBFlag = new SettingKey<>(Boolean.class, false);
        featureCFlag = new SettingKey<>(Boolean.class, false);
        featureDFlag = new SettingKey<>(Boolean.class, false);
        serverRegion = new SettingKey<>(String.class, "");
        sessionId = new SettingKey<>(String.class, "");
        serverToken = new SettingKey<>(String.class, "");
        featureEFlag = new SettingKey<>(Boolean.class, false);
        featureFFlag = new SettingKey<>(Boolean.class, false);
        // List keys pass the raw List.class because a class literal cannot carry a type argument;
        // the default is the shared immutable empty list.
        licenseProducts = new SettingKey<>(List.class, Collections.emptyList());
        loginName = new SettingKey<>(String.class, "");
        accountName = new SettingKey<>(String.class, "");
        selectedCategories = new SettingKey<>(String.class, "");
        maxDevices = new SettingKey<>(Long.class, 5L);
        enabledNotifications = new SettingKey<>(Boolean.class, true);
        featureGFlag = new SettingKey<>(Boolean.class, false);
        disabledItems = new SettingKey<>(List.class, Collections.emptyList());
        featureHFlag = new SettingKey<>(Boolean.class, false);
        localeCode = new SettingKey<>(String.class, "");
        showBanner = new SettingKey<>(Boolean.class, true);
        ignoredPackages = new SettingKey<>(List.class, Collections.emptyList());
        featureIFlag = new SettingKey<>(Boolean.class, false);
        featureJFlag = new SettingKey<>(Boolean.class, true);
        featureKFlag = new SettingKey<>(Boolean.class, false);
        featureLFlag = new SettingKey<>(Boolean.class, false);
        featureMFlag = new SettingKey<>(Boolean.class, false);
        retryDelay = new SettingKey<>(Long.class, 0L);
        featureNFlag = new SettingKey<>(Boolean.class, false);
        featureOFlag = new SettingKey<>(Boolean.class, false);
        fallbackLabel = new SettingKey<>(String.class, "N/A");
        emptyLabel = new SettingKey<>(String.class, "");
    }

    public AppSettings2(ConfigSource configBuilder) {
        // Calls the base constructor first, as Java requires, then stores the options in the order
        // listed; that order matters where one value feeds another, as with sessionId and
        // serverToken.
        super(configBuilder);

        // Each typed helper gets a key and the id string of its config entry; the key fixes the
        // type and the default.
        putLong(premiumTimeout, "118b1777-f6ed-4f24-a8c1-c496f9ec2cac");
        putLong(premiumRetryCount, "1b63a0af-f4bf-47a6-b32f-d6aef4b86844");
        putLong(premiumSyncPeriod, "29ef5cad-d7f9-46dc-98ca-599e96ea9a19");
        putLong(premiumAlarmDelay, "ecea2f5f-542d-415c-b2c1-39425749f3c1");
        putLong(freeSyncPeriod, "6e0f59fd-3e33-4993-a35f-cf12cb0955e5");
        putLong(freeTimeout, "80eb1a60-cd26-471c-bbaa-e59fe532c108");
        putString(deviceId, "d3a8eaad-a8d9-423d-81ae-f6a01deba218");
        putLong(lastSyncTime, "300a5e07-d95d-4d34-8640-f9de80575b63");
        putLong(buildFlags, "9bfb54e4-2ebb-4b6c-a085-f9082e9a761b");
        putString(analyticsProvider, "6bdd8273-3c48-4f73-aabc-82ab7990a677");
        putBoolean(featureAFlag, "4afd0a91-7d6d-43de-92af-a8d179a9b0fd");
        putBoolean(featureBFlag, "0dc8240e-2372-446a-8ef9-97c76570c7ca");
        putBoolean(featureCFlag, "fa9eaeed-0f89-41ce-b935-04fcc8d48d61");
        // Lists are read as raw strings straight from the config source, parsed here, then stored
        // with the generic put. A missing id yields "", which parseList turns into an empty list.
        put(
                ignoredPackages,
                parseList(
                        configBuilder.getString("cc372503-ac78-4ec6-af6b-53687c0eee2d", "")
                )
        );
        putLong(maxDevices, "dc50a759-715f-4ca7-a85f-f158f361a7e2");
        putBoolean(optInEnabled, "2c4de269-9a6e-4c6e-8b7c-ba4b6c1992a9");
        putBoolean(enabledNotifications, "0de5db22-01bf-462c-a633-1b7381a3df29");
        // Read as a dword with 1 as its default, so an absent entry stores true even though the
        // key's own default is false. Any nonzero value counts as true, so 2 also gives true.
        put(featureGFlag, configBuilder.getDword("f8ca4548-5bba-44f6-954e-3dd8f75e049a", 1L) != 0);
        putString(sessionId, "b0086d4d-1a24-4b17-8ec9-32877c9796dd");

        // Seeds serverToken's default with the sessionId value stored just above, so sessionId
        // must be put before this line and serverToken only after it. Because the key is static,
        // this default stays changed for every later instance.
        serverToken.setDefaultValue(get(sessionId));

        putString(serverToken, "0b356a29-f325-40c3-8670-6de077fddb70");
        // The product string is split by parseList, then handed to PlanOption.fromStrings, whose
        // result is stored under licenseProducts.
        put(
                licenseProducts,
                PlanOption.fromStrings(
                        parseList(
                                configBuilder.getString("cae49144-8304-4d82-9b43-7f10d62e760a", "")
                        )
                )
        );
        putBoolean(featureEFlag, "1211531a-d78e-40b0-af2f-58384197b74a");
        putBoolean(featureFFlag, "5757264e-7a83-4fd8-8ee9-c3759c135f9e");
        putBoolean(featureHFlag, "97dc5fbe-c860-4395-a2f2-5ad0a8d74404");
        putString(localeCode, "bce1c4e2-7f69-4b51-b67a-f4333490ba9b");
        putString(loginName, "fc0e1e6a-3f81-4802-8b04-72a56f14317e");
        putString(accountName, "0074ab70-5fe9-45fe-9bce-402c7a7d9305");
        putString(selectedCategories, "161e1d12-b61e-4e35-843f-c5f40889073c");
        // The enabledModules text, default "1;3;5;6;8;9", is stored as a plain string and not
        // parsed into a list like the list options.
        putString(enabledModules, "33b79203-9917-4054-b81e-cb5b22d9aebe");
        putBoolean(featureDFlag, "1ab5b8b4-e715-4d70-a9f1-b913f96c1da4");
        put(
                disabledItems,
                parseList(
                        configBuilder.getString("f12c51d4-5b8c-4be9-bfac-74e114c89ab6", "")
                )
        );
        putBoolean(showBanner, "a7691f0a-6554-4e72-9334-6ad4d74b75fb");
        putString(serverRegion, "7ac51bd0-af50-424a-8257-169bf1666f07");
        putBoolean(featureIFlag, "7c2ebf6d-a7cc-47f0-ac78-50e5529a18ae");
        putBoolean(featureJFlag, "feed0277-ee52-4521-aaf0-31438518de2f");
        putBoolean(featureKFlag, "b76aee97-411e-418a-b76e-39d6f23b2b4a");
        putBoolean(featureLFlag, "5a20569b-c0fb-4af0-adbe-916c5f736a89");
        putBoolean(featureMFlag, "72f880ee-e1e1-4372-a311-bcbe4a9231b0");
        putLong(retryDelay, "dec20b0c-54ae-466b-8e9f-39eb8f59387c");
        putBoolean(featureNFlag, "a0d497e9-8c7d-4811-a033-0c8201f3b5ee");
        putBoolean(featureOFlag, "6cdd5376-c6bc-4593-9e88-6d83da0deaa4");
        putString(fallbackLabel, "98e98de3-7745-4171-82ca-dd142ddebc7b");
        putString(emptyLabel, "7cc722b5-8e33-4547-bbd1-286a383a8b48");
    }

    /**
     * Looks the raw node up by key in the preferences the base holder exposes, without going
     * through the typed keys.
     */
    public ConfigSource.Node getOption(String key) {
        return getPreferences().findNode(key);
    }

    /**
     * Splits on ';' and drops blank tokens, keeping order and duplicates: "a;;b; ;a" gives [a, b,
     * a], and "" gives an empty list. Tokens are not trimmed, so " b" stays " b". A null text
     * throws NullPointerException from split.
     */
    public LinkedList<String> parseList(String text) {
        LinkedList<String> list = new LinkedList<>();
        String[] tokens = text.split(";");
        for (String token : tokens) {
            if (!StringUtils.isBlank(token)) {
                list.add(token);
            }
        }

        return list;
    }

    /**
     * PREMIUM reads premiumTimeout; every other plan, null included, falls back to freeTimeout.
     */
    public long getTimeout(LicensePlan plan) {
        SettingKey<Long> setting;
        if (plan == LicensePlan.PREMIUM) {
            setting = premiumTimeout;
        } else {
            setting = freeTimeout;
        }

        return get(setting).longValue();
    }

    /**
     * Same choice as getTimeout, here between premiumSyncPeriod and freeSyncPeriod, with null also
     * taking the free key.
     */
    public long getSyncPeriod(LicensePlan plan) {
        SettingKey<Long> setting;
        if (plan == LicensePlan.PREMIUM) {
            setting = premiumSyncPeriod;
        } else {
            setting = freeSyncPeriod;
        }

        return get(setting).longValue();
    }
}
