/*
 * Maps an Android Wi-Fi scan result to a WifiConfiguration by looking for substrings in its
 * capabilities string. The branches are tested in a fixed order, so the first family that matches
 * decides the key management.
 */
package unnamed;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;

/**
 * Builds a WifiConfiguration whose key management and auth algorithms tell the security of a
 * scanned network, read from the capabilities string of its ScanResult.
 */
public final class ScanResultConverter {

    private ScanResultConverter() {
    }

    public static WifiConfiguration toWifiConfiguration(ScanResult scanResult) {
        WifiConfiguration configuration = new WifiConfiguration();
        // The SSID is wrapped in double quotes, the form WifiConfiguration uses for a plain-text
        // network name.
        configuration.SSID = "\"" + scanResult.SSID + "\"";
        configuration.BSSID = scanResult.BSSID;

        // A missing capabilities string becomes empty, so the network falls through to the open
        // branch.
        String capabilities = scanResult.capabilities == null ? "" : scanResult.capabilities;
        // EAP is tested before WPA because a string such as [WPA2-EAP-CCMP] contains both.
        if (capabilities.contains("EAP")) {
            configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP);
            configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.IEEE8021X);
        } else if (capabilities.contains("PSK") || capabilities.contains("SAE") || capabilities.contains("WPA")) {
            configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        } else if (capabilities.contains("WEP")) {
            // WEP keeps key management NONE and allows both open and shared-key authentication.
            configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            configuration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            configuration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
        } else {
            configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        return configuration;
    }
}
