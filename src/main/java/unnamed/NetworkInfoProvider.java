package unnamed;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Names the Wi-Fi networks the device is connected to.
 */
public class NetworkInfoProvider implements LegacyContract2, ComponentHolder2 {

    /**
     * SSIDs of the connected Wi-Fi networks, without the quotes WifiInfo puts around them. Empty
     * when no Wi-Fi network is connected.
     */
    public List<String> getConnectedNetworks() {
        List<String> networks = new ArrayList<>();
        WifiManager wifiManager = (WifiManager) getApplicationContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        if (info != null && info.getNetworkId() != -1 && info.getSSID() != null) {
            String ssid = info.getSSID();
            if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid = ssid.substring(1, ssid.length() - 1);
            }
            networks.add(ssid);
        }
        return networks;
    }
}
