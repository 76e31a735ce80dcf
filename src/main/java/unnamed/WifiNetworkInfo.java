/*
 * Reads Wi-Fi state from two optional system services and from the wlan0 network interface.
 * Methods based on WifiManager first ask isWifiConnected through the ConnectivityManager, then
 * read connection or DHCP info. They fall back to an empty string, an empty list or -1 when not
 * connected or when anything throws. Methods based on the interface go through getWifiInterface2
 * and fall back to an empty string or a prefix length of 24. No state is kept beyond the two
 * injected managers, either of which may be null.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.annotation.Nullable;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

public class WifiNetworkInfo implements WifiInfoProvider {

    /**
     * Either manager may be null, as injection allows; each use sits behind a null check or inside
     * a try block.
     */
    @Nullable
    public final WifiManager wifiManager;

    @Nullable
    public final ConnectivityManager connectivityManager;

    @Inject
    public WifiNetworkInfo(@Nullable WifiManager wifiManager, @Nullable ConnectivityManager connectivityManager) {
        this.wifiManager = wifiManager;
        this.connectivityManager = connectivityManager;
    }

    /**
     * @return name of the Wi-Fi network the device is connected to, if the device is not connected to any network empty string is returned;
     */
    public String getSsid() {
        String ssid = "";
        // Anything thrown here, including from a null WifiManager, is logged and the empty default
        // is returned.
        try {
            if (isWifiConnected()) {
                WifiInfo wifiInfo = getWifiManager().getConnectionInfo();
                // The regex strips one pair of surrounding double quotes, so a quoted Home becomes
                // Home, while an unquoted name is kept as is.
                ssid = wifiInfo.getSSID().replaceAll("^\"(.*)\"$", "$1");
            }
        } catch (Exception e) {
            ActivityLogger.getLogger().forClass(WifiNetworkInfo.class).withThrowable(e).log("getWifiSSID() ex");
        }
        return ssid;
    }

    public boolean isWifiConnected() {
        // Without a ConnectivityManager every caller sees Wi-Fi as disconnected and returns its
        // default.
        if (connectivityManager != null) {
            return connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
        }
        return false;
    }

    /**
     * @return the DNS servers of the connected Wi-Fi network as given by DHCP, if the device is not connected to any network empty list is returned;
     */
    public List<String> getDnsServers() {
        List<String> dnsList = new ArrayList<>();
        try {
            if (isWifiConnected()) {
                WifiManager wM = getWifiManager();
                DhcpInfo info = wM.getDhcpInfo();
                // Both DHCP DNS entries are converted, so an entry of 0 appears as 0.0.0.0.
                // Exceptions are swallowed without logging, keeping whatever was added before.
                dnsList.add(InetAddress.getByAddress(intToBytes(info.dns1)).getHostAddress());
                dnsList.add(InetAddress.getByAddress(intToBytes(info.dns2)).getHostAddress());
            }
        } catch (Exception ignore) {
        }
        return dnsList;
    }

    /**
     * Lowest byte first: 0x0101A8C0 becomes the bytes C0, A8, 01, 01, read as 192.168.1.1.
     */
    public final byte[] intToBytes(int hostAddress) {
        byte[] addresBytes = {(byte) (0xff & hostAddress), (byte) (0xff & (hostAddress >> 8)), (byte) (0xff & (hostAddress >> 16)), (byte) (0xff & (hostAddress >> 24))};
        return addresBytes;
    }

    public String getGateway() {
        String gatewayIP = "";
        try {
            if (isWifiConnected()) {
                WifiManager wM = getWifiManager();
                // The DHCP gateway integer is formatted by StringUtils.ipv4ToString; failures are
                // logged and leave an empty string.
                DhcpInfo info = wM.getDhcpInfo();
                gatewayIP = StringUtils.ipv4ToString(info.gateway);
            }
        } catch (Exception e) {
            ActivityLogger.getDefaultLogger().forClass(WifiNetworkInfo.class).withThrowable(e).log("${1196}");
        }
        return gatewayIP;
    }

    /**
     * Returns the first non-virtual interface whose name starts with wlan0, or null when none
     * exists or enumeration throws.
     */
    public final NetworkInterface getWifiInterface2() {
        NetworkInterface wifiNetworkInterface = null;
        try {
            final Enumeration<NetworkInterface> networkInterfaceEnumeration = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaceEnumeration.hasMoreElements()) {
                final NetworkInterface networkInterface = networkInterfaceEnumeration.nextElement();
                if (!networkInterface.isVirtual() && networkInterface.getName().startsWith("wlan0")) {
                    wifiNetworkInterface = networkInterface;
                    break;
                }
            }
        } catch (Exception e) {
            ActivityLogger.getLogger().forClass(WifiNetworkInfo.class).withThrowable(e).log("getWifiInterface() ex");
        }
        return wifiNetworkInterface;
    }

    /**
     * Returns the same fixed name that getWifiInterface2 matches by prefix.
     */
    public String getInterfaceName() {
        return "wlan0";
    }

    /**
     * Each byte is printed as two upper-case hex digits plus a colon, and the last colon is
     * removed: bytes 0x02 and 0xAB give 02:AB. A null or empty array gives an empty string.
     */
    public final String formatMacAddress(final byte[] mac) {
        String macAddress = "";
        if (mac != null) {
            final StringBuilder sb = new StringBuilder();
            for (byte b : mac) {
                sb.append(String.format("%02X:", b));
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            macAddress = sb.toString();
        }
        return macAddress;
    }

    /**
     * Pokusi sa zisti adresu pouziteho Wi-Fi zariadenia.
     *
     * @return adresa ak sa previedol pokus o jej ziskanie alebo prazdny retazec
     * sa pri chybe ako aj v pripade, ze sa adresa nepodari zistit
     */
    public String getIpAddress() {
        final NetworkInterface wIf = getWifiInterface2();
        String ipAddress = "";

        if (wIf != null) {
            final Enumeration<InetAddress> inetAddresses = wIf.getInetAddresses();
            while (inetAddresses.hasMoreElements()) {
                final InetAddress inetAddress = inetAddresses.nextElement();
                // Takes the first IPv4 address that is neither loopback nor link-local, so a
                // 169.254 address is passed over.
                if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress() && (inetAddress instanceof Inet4Address)) {
                    ipAddress = inetAddress.getHostAddress();
                    break;
                }
            }
        }

        return ipAddress;
    }

    public int getNetworkId() {
        // -1 is returned when not connected or on error. A negative id from the system is replaced
        // by the SSID's hash code, else by the BSSID's, else by a random value from 1000 to
        // 100999.
        int networkId = -1;
        try {
            if (isWifiConnected()) {
                WifiInfo wifiInfo = getWifiManager().getConnectionInfo();
                networkId = wifiInfo.getNetworkId();
                if (networkId < 0) {
                    String name = wifiInfo.getSSID();
                    if (!StringUtils.isBlank(name)) {
                        networkId = name.hashCode();
                    } else {
                        name = wifiInfo.getBSSID();
                        if (!StringUtils.isBlank(name)) {
                            networkId = name.hashCode();
                        } else {
                            Random r = new Random();
                            networkId = 1000 + r.nextInt(100000);
                            ActivityLogger.getDefaultLogger().forClass(WifiNetworkInfo.class).log("${1195}");
                        }
                    }
                }
            }
        } catch (Exception e) {
            ActivityLogger.getLogger().forClass(WifiNetworkInfo.class).withThrowable(e).log("getNetworkId() ex");
        }
        return networkId;
    }

    /**
     * @return znacka hardveru wifi rozhrania na smartfon
     * sa pri chybe ako aj v pripade, ze sa adresa nepodari zistit
     */
    public String getMacAddress() {
        final NetworkInterface wIf = getWifiInterface2();
        String macAddress = "";

        if (wIf != null) {
            try {
                // Only a SocketException from reading the hardware address is caught; the
                // formatted text is then upper-cased through StringUtils.
                macAddress = formatMacAddress(wIf.getHardwareAddress());
                macAddress = StringUtils.toUpper(macAddress);
            } catch (SocketException e) {
                ActivityLogger.getDefaultLogger().forClass(WifiNetworkInfo.class).withThrowable(e).log("${1194}");
            }
        }
        return macAddress;
    }

    /**
     * @return BSSID of the Wi-Fi network the device is connected to, if the device is not connected to any network empty string is returned;
     */
    public String getBssid() {
        String bssid = "";
        try {
            if (isWifiConnected()) {
                WifiInfo wifiInfo = getWifiManager().getConnectionInfo();
                // A null BSSID is turned into an empty string.
                bssid = StringUtils.nullToEmpty(wifiInfo.getBSSID());
            }
        } catch (Exception e) {
            ActivityLogger.getLogger().forClass(WifiNetworkInfo.class).withThrowable(e).log("getWifiSSID() ex");
        }
        return bssid;
    }

    @Nullable
    public final WifiManager getWifiManager() {
        return wifiManager;
    }

    /**
     * @return pocet vyznamnych bitov grvnej adresy (network prefix)
     * sa pri chybe ako aj v pripade, ze sa adresa nepodari zistit
     */
    public int getNetworkPrefixLength() {
        final NetworkInterface wIf = getWifiInterface2();
        // 24 is the fallback when no wlan0 interface or no IPv4 address is found; otherwise the
        // prefix of the first IPv4 address wins.
        int networkPrefixLength = 24;

        if (wIf != null) {
            final List<InterfaceAddress> interfaceAddresses = wIf.getInterfaceAddresses();
            for (InterfaceAddress interfaceAddress : interfaceAddresses) {
                if (interfaceAddress.getAddress() instanceof Inet4Address) {
                    networkPrefixLength = interfaceAddress.getNetworkPrefixLength();
                    break;
                }
            }
        }

        return networkPrefixLength;
    }

}
