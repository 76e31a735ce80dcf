package unnamed;

/**
 * Tells whether the device has NFC and whether it is switched on.
 */
public interface NfcStateProvider {
    boolean isNfcAvailable();

    boolean isEnabled();
}
