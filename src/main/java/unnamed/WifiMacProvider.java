/*
 * Finds the network interface whose name starts with "wlan0" and formats its hardware address as
 * colon-separated uppercase hex. Any failure while listing interfaces is logged, and an empty
 * string is returned.
 */
package unnamed;

import java.net.NetworkInterface;
import java.util.Enumeration;

public class WifiMacProvider extends BaseService implements MacAddressSource {

    /**
     * Each byte becomes two uppercase hex digits followed by a colon, and the last colon is
     * dropped: {0x0A, 0x1B} gives "0A:1B", and -1 gives "FF". A null or empty array gives "".
     */
    public final String formatMacAddress(byte[] bytes) {
        String str = "";
        if (bytes != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                stringBuilder.append(String.format("%02X:", Byte.valueOf(bytes[i])));
            }
            if (stringBuilder.length() > 0) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
            str = stringBuilder.toString();
        }
        return str;
    }

    /**
     * The search stops at the first interface whose name starts with "wlan0". When none exists, or
     * its hardware address is null, the result is "".
     */
    public String getMacAddress() {
        String str = "";
        try {
            Enumeration networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = (NetworkInterface) networkInterfaces.nextElement();
                if (networkInterface.getName().startsWith("wlan0")) {
                    str = formatMacAddress(networkInterface.getHardwareAddress());
                    break;
                }
            }
        } catch (Exception e) {
            Logger2.logDebug(WifiMacProvider.class, "${1188}", e);
        }
        return str;
    }

}
