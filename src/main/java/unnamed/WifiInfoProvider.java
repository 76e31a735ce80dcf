package unnamed;

/**
 * Facts about the Wi-Fi network the device is connected to.
 */
public interface WifiInfoProvider extends ObjectResolver {
    String getSsid();

    String getBssid();

    String getMacAddress();

    int getNetworkId();
}
