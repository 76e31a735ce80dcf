package unnamed;

/**
 * Gives the MAC address of the device's Wi-Fi interface.
 */
public interface MacAddressSource {
    String getMacAddress();
}
