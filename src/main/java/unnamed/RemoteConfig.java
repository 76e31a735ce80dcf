/*
 * A snapshot of configuration read once from a ConfigSource at construction, with each key paired
 * with its own default. It exposes per-tier limits, boolean flags, a feature flag list, names and
 * plan options. getConfigEntry and isEnabled instead query the kept source at call time.
 * getInstance takes the primary config from a ConfigLoader view model. In every limit getter only
 * PREMIUM selects premium values; any other plan or level gets the free ones.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

@Deprecated
public class RemoteConfig {
    public final String fallbackName;
    public final String resolvedName;
    public final String stepSequence;
    public final String analyticsProvider;
    public final String fallbackLabel;
    public final List<String> featureFlags;
    public final List<PlanOption> planOptions;
    public final boolean adsEnabled;
    public final boolean autoRenew;
    public final boolean betaFeatures;
    public final boolean debugMode;
    public final boolean legacyMode;
    public final boolean newUserFlow;
    public final boolean offlineMode;
    public final boolean promoEnabled;
    public final boolean strictMode;
    public final boolean syncEnabled;
    public final boolean trialEnabled;
    public final long freeLimit;
    public final long freeSecondaryLimit;
    public final long freeTertiaryLimit;
    public final long premiumLimit;
    public final long premiumSecondaryLimit;
    public final long premiumTertiaryLimit;
    public final long trialDays;
    /**
     * Kept so that getConfigEntry and isEnabled read the source at call time rather than the
     * snapshot.
     */
    public ConfigSource preferences;

    public RemoteConfig(final ConfigSource configSource) {
        this.preferences = configSource;
        // Shared default of 0 for the limit reads below.
        final Long value = 0L;
        this.premiumLimit = configSource.getDword("118b1777-f6ed-4f24-a8c1-c496f9ec2cac", value);
        this.premiumSecondaryLimit = configSource.getDword("1b63a0af-f4bf-47a6-b32f-d6aef4b86844", value);
        this.premiumTertiaryLimit = configSource.getDword("29ef5cad-d7f9-46dc-98ca-599e96ea9a19", value);
        this.freeSecondaryLimit = configSource.getDword("ecea2f5f-542d-415c-b2c1-39425749f3c1", value);
        this.freeTertiaryLimit = configSource.getDword("6e0f59fd-3e33-4993-a35f-cf12cb0955e5", value);
        this.freeLimit = configSource.getDword("80eb1a60-cd26-471c-bbaa-e59fe532c108", value);
        configSource.getString("d3a8eaad-a8d9-423d-81ae-f6a01deba218", "");
        configSource.getDword("300a5e07-d95d-4d34-8640-f9de80575b63", value).longValue();
        configSource.getDword("9bfb54e4-2ebb-4b6c-a085-f9082e9a761b", 33620737L).longValue();
        this.analyticsProvider = configSource.getString("6bdd8273-3c48-4f73-aabc-82ab7990a677", "GA");
        this.adsEnabled = configSource.getBoolean("4afd0a91-7d6d-43de-92af-a8d179a9b0fd", false);
        this.debugMode = configSource.getBoolean("0dc8240e-2372-446a-8ef9-97c76570c7ca", false);
        this.trialEnabled = configSource.getBoolean("fa9eaeed-0f89-41ce-b935-04fcc8d48d61", false);
        // A semicolon-separated string becomes a list; for example, "a;;b" becomes [a, b].
        this.featureFlags = splitToList(configSource.getString("cc372503-ac78-4ec6-af6b-53687c0eee2d", ""));
        this.trialDays = configSource.getDword("dc50a759-715f-4ca7-a85f-f158f361a7e2", 5L);
        this.newUserFlow = configSource.getBoolean("2c4de269-9a6e-4c6e-8b7c-ba4b6c1992a9", false);
        configSource.getBoolean("0de5db22-01bf-462c-a633-1b7381a3df29", true);
        configSource.getDword("f8ca4548-5bba-44f6-954e-3dd8f75e049a", 1L).longValue();
        this.fallbackName = configSource.getString("b0086d4d-1a24-4b17-8ec9-32877c9796dd", "");
        // Defaults to fallbackName, which must therefore be read before this line.
        this.resolvedName = configSource.getString("0b356a29-f325-40c3-8670-6de077fddb70", this.fallbackName);
        // Split into tokens first, then parsed into plan options by PlanOption.parseList.
        this.planOptions = PlanOption.parseList(splitToList(configSource.getString("cae49144-8304-4d82-9b43-7f10d62e760a", "")));
        this.promoEnabled = configSource.getBoolean("1211531a-d78e-40b0-af2f-58384197b74a", false);
        this.syncEnabled = configSource.getBoolean("5757264e-7a83-4fd8-8ee9-c3759c135f9e", false);
        this.offlineMode = configSource.getBoolean("97dc5fbe-c860-4395-a2f2-5ad0a8d74404", false);
        configSource.getString("bce1c4e2-7f69-4b51-b67a-f4333490ba9b", "");
        configSource.getString("fc0e1e6a-3f81-4802-8b04-72a56f14317e", "");
        configSource.getString("161e1d12-b61e-4e35-843f-c5f40889073c", "");
        // The default "1;3;5;6;8;9" is kept as a raw string, not split.
        this.stepSequence = configSource.getString("33b79203-9917-4054-b81e-cb5b22d9aebe", "1;3;5;6;8;9");
        configSource.getBoolean("1ab5b8b4-e715-4d70-a9f1-b913f96c1da4", false);
        splitToList(configSource.getString("f12c51d4-5b8c-4be9-bfac-74e114c89ab6", ""));
        this.autoRenew = configSource.getBoolean("a7691f0a-6554-4e72-9334-6ad4d74b75fb", true);
        configSource.getString("7ac51bd0-af50-424a-8257-169bf1666f07", "");
        configSource.getBoolean("7c2ebf6d-a7cc-47f0-ac78-50e5529a18ae", false);
        this.strictMode = configSource.getBoolean("feed0277-ee52-4521-aaf0-31438518de2f", true);
        configSource.getBoolean("b76aee97-411e-418a-b76e-39d6f23b2b4a", false);
        this.betaFeatures = configSource.getBoolean("72f880ee-e1e1-4372-a311-bcbe4a9231b0", false);
        configSource.getDword("dec20b0c-54ae-466b-8e9f-39eb8f59387c", value).longValue();
        configSource.getBoolean("a0d497e9-8c7d-4811-a033-0c8201f3b5ee", false);
        this.legacyMode = configSource.getBoolean("6cdd5376-c6bc-4593-9e88-6d83da0deaa4", false);
        this.fallbackLabel = configSource.getString("98e98de3-7745-4171-82ca-dd142ddebc7b", "N/A");
        configSource.getString("7cc722b5-8e33-4547-bbd1-286a383a8b48", "");
    }

    public static RemoteConfig getInstance() {
       return ProviderHolder.getProvider().getProvidedViewModel(ConfigLoader.class).getPrimary();
    }

    public ConfigSource.Node getConfigEntry(final String s) {
        return this.preferences.findNode(s);
    }

    /**
     * A freeLimit of 0, which is also the default, counts as no free limit.
     */
    public boolean hasFreeLimit() {
        return this.freeLimit != 0L;
    }

    public boolean isEnabled(final String s) {
        return this.preferences.getBoolean(s, false);
    }

    public boolean hasFallbackName() {
        return !StringUtils.isBlank(this.fallbackName);
    }

    /**
     * Splits on ";" and drops pieces that StringUtils.isBlank rejects; kept pieces are not
     * trimmed. For example, " x ;;y" gives [" x ", "y"].
     */
    public LinkedList<String> splitToList(String s) {
        final LinkedList<String> list = new LinkedList<String>();
        String[] split;
        for (int length = (split = s.split(";")).length, i = 0; i < length; ++i) {
            s = split[i];
            if (!StringUtils.isBlank(s)) {
                list.add(s);
            }
        }
        return list;
    }

    /**
     * Takes a LicensePlan. getLimitForPlan does the same for a LicenseLevel.
     */
    public long getLimitForTier(LicensePlan plan) {
        return (plan == LicensePlan.PREMIUM) ? premiumLimit : freeLimit;
    }

    @Deprecated
    public long getLimitForPlan(final LicenseLevel licenseLevel) {
        return (licenseLevel == LicenseLevel.PREMIUM) ? this.premiumLimit : this.freeLimit;
    }

    public long getTertiaryLimitForPlan(final LicenseLevel licenseLevel) {
        return (licenseLevel == LicenseLevel.PREMIUM) ? this.premiumTertiaryLimit : this.freeTertiaryLimit;
    }

    public long getSecondaryLimitForTier(final LicensePlan licensePlan) {
        return (licensePlan == LicensePlan.PREMIUM) ? this.premiumSecondaryLimit : this.freeSecondaryLimit;
    }

    @Deprecated
    public long getSecondaryLimitForPlan(final LicenseLevel licenseLevel) {
        return (licenseLevel == LicenseLevel.PREMIUM) ? this.premiumSecondaryLimit : this.freeSecondaryLimit;
    }
}
