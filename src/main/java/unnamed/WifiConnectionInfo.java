package unnamed;

import com.quanorix.commoncore.androidapi.wifi.SecurityType;

/**
 * The Wi-Fi network the device is connected to: its name, access point and security type.
 */
public class WifiConnectionInfo {
    public String ssid;
    public String bssid;
    public SecurityType securityType = SecurityType.UNKNOWN;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public SecurityType getSecurityType() {
        return securityType;
    }

    public void setSecurityType(SecurityType securityType) {
        this.securityType = securityType;
    }
}
