/*
 * Compares a key with the licenseKey of the RemoteFeatureFlags singleton; a null stored key throws
 * NullPointerException.
 */
package unnamed;

public class LicenseKeyMatcher {

    public static boolean matchesStoredKey(String licenseKey) {
        return RemoteFeatureFlags.getInstance().licenseKey.equals(licenseKey);
    }

}
