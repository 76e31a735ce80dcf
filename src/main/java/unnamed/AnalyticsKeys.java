/*
 * Defines the string keys for analytics fields, covering install facts, device and system details,
 * build, license and product identifiers, and campaign values. The link-prefixed campaign keys are
 * separate strings from the plain utm ones. Each value is the constant's name without the Key
 * suffix, and interface fields are implicitly public static final.
 */
package unnamed;

public interface AnalyticsKeys {
    String deviceTypeKey = "deviceType";
    String setupCompletedKey = "setupCompleted";
    String daysInstalledKey = "daysInstalled";
    String minutesInstalledKey = "minutesInstalled";

    String deviceIdKey = "deviceId";
    String typeKey = "type";
    String dataKey = "data";
    String dataTypeKey = "dataType";
    String metadataKey = "metadata";
    String dynamicKey = "dynamic";
    String systemVersionKey = "systemVersion";
    String systemArchitectureKey = "systemArchitecture";
    String manufacturerKey = "manufacturer";
    String modelKey = "model";
    String countryKey = "country";
    String licenseKey = "license";
    String licenseStatusKey = "licenseStatus";
    String buildVersionKey = "buildVersion";
    String buildVersionCodeKey = "buildVersionCode";
    String productCodeKey = "productCode";
    String dealCodeKey = "dealCode";
    String packageIdKey = "packageId";
    String seatIdKey = "seatId";
    String utmCampaignKey = "utmCampaign";
    String utmSourceKey = "utmSource";
    String utmMediumKey = "utmMedium";
    String linkUtmCampaignKey = "linkUtmCampaign";
    String linkUtmSourceKey = "linkUtmSource";
    String linkUtmMediumKey = "linkUtmMedium";
    /**
     * This is the only key whose name states a unit, milliseconds.
     */
    String linkCampaignRunningMsKey = "linkCampaignRunningMs";
}
