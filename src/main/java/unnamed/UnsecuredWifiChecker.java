package unnamed;

import com.quanorix.commoncore.androidapi.wifi.SecurityType;

/**
 * Tells whether the connected Wi-Fi network is unsecured: open or protected by WEP only. No
 * network info (null) counts as secured.
 */
public class UnsecuredWifiChecker {
    public final WifiConnectionInfo info;

    public UnsecuredWifiChecker(WifiConnectionInfo info) {
        this.info = info;
    }

    public boolean isUnsecured() {
        if (info == null) {
            return false;
        }
        SecurityType securityType = info.getSecurityType();
        return securityType == SecurityType.OPEN || securityType == SecurityType.WEP;
    }
}
