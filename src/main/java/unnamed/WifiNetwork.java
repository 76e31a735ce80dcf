/*
 * Mutable record of one Wi-Fi network. The SSID, passphrase and identity are stored encoded and
 * decoded through StringCodec on every read, and the value and type are also fixed at
 * construction. Timestamp, signal level, priority, label and the flags bit set can change later.
 * Each flag is one bit of flags, tested and set through BitFlagUtils, and setters return this so
 * that calls can be chained. Priority is a separate int that can be derived from the signal level
 * or treated as a bit mask by clearPriorityFlags.
 */
package unnamed;

public class WifiNetwork {

    /**
     * Single-bit flags combined in flags; 0x08 is not assigned, so the values are 1, 2, 4, 16, 32,
     * 64 and 128.
     */
    public static final int FLAG_DISABLED = 0x00000001;
    public static final int FLAG_VALIDATED = 0x00000002;
    public static final int FLAG_CONNECTABLE = 0x00000004;
    public static final int FLAG_CAPTIVE_PORTAL = 0x00000010;
    public static final int FLAG_DELETABLE = 0x00000020;
    public static final int FLAG_SUGGESTED = 0x00000040;
    public static final int FLAG_EAP = 0x00000080;
    public final String encodedSsid;
    public final String encodedPassphrase;
    public final String encodedIdentity;
    /**
     * Fourth constructor argument, which the five-argument constructor passes as channel; getValue
     * turns null into an empty string.
     */
    public final String value;
    public final int type;
    public long timestamp;
    public int flags;
    public int signalLevel;
    /**
     * Starts at 0, which isPriorityUnset treats as unset.
     */
    public int priority;
    public String label;

    public WifiNetwork() {
        // All strings are empty and type and flags are 0.
        this("", "", "", "", 0, 0);
    }

    public WifiNetwork(String encodedSsid, String encodedPassphrase, String encodedIdentity) {
        // Flags start at 2, so a network built this way has FLAG_VALIDATED set: hasFlag2 returns
        // true until setFlag2(false) is called.
        this(encodedSsid, encodedPassphrase, encodedIdentity, "", 0, 2);
    }

    public WifiNetwork(String encodedSsid, String encodedPassphrase, String encodedIdentity, String channel, int type) {
        // Flags start at 0 here, unlike the three-argument form.
        this(encodedSsid, encodedPassphrase, encodedIdentity, channel, type, 0);
    }

    public WifiNetwork(String encodedSsid, String encodedPassphrase, String encodedIdentity, String value, int type, int flags) {
        this.encodedSsid = encodedSsid;
        this.encodedPassphrase = encodedPassphrase;
        this.encodedIdentity = encodedIdentity;
        this.value = value;
        this.type = type;
        this.flags = flags;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public WifiNetwork setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public String getSsid() {
        // Decoded on every call; the decoded text is not cached.
        return StringCodec.decode(encodedSsid);
    }

    public String getPassphrase() {
        return StringCodec.decode(encodedPassphrase);
    }

    public int getFlags() {
        return flags;
    }

    public boolean hasFlag1() {
        return BitFlagUtils.hasFlag(this.flags, FLAG_DISABLED);
    }

    public boolean hasFlag2() {
        return BitFlagUtils.hasFlag(this.flags, FLAG_VALIDATED);
    }

    public boolean hasFlag4() {
        return BitFlagUtils.hasFlag(this.flags, FLAG_CONNECTABLE);
    }

    public boolean hasFlag64() {
        return BitFlagUtils.hasFlag(this.flags, FLAG_SUGGESTED);
    }

    public boolean hasFlag128() {
        return BitFlagUtils.hasFlag(this.flags, FLAG_EAP);
    }

    public WifiNetwork setSignalLevel(int signalLevel) {
        this.signalLevel = signalLevel;
        return this;
    }

    public String getLabel() {
        return label;
    }

    public WifiNetwork setLabel(String label) {
        this.label = label;
        return this;
    }

    public WifiNetwork setFlag1(boolean disabled) {
        this.flags = BitFlagUtils.setFlag(this.flags, FLAG_DISABLED, disabled);

        return this;
    }

    public WifiNetwork setFlag2(boolean excluded) {
        this.flags = BitFlagUtils.setFlag(this.flags, FLAG_VALIDATED, excluded);

        return this;
    }

    public WifiNetwork setFlag4(boolean flag) {
        this.flags = BitFlagUtils.setFlag(this.flags, FLAG_CONNECTABLE, flag);

        return this;
    }

    public WifiNetwork setFlag16(boolean flag) {
        this.flags = BitFlagUtils.setFlag(this.flags, FLAG_CAPTIVE_PORTAL, flag);

        return this;
    }

    public WifiNetwork setFlag32(boolean flag) {
        this.flags = BitFlagUtils.setFlag(this.flags, FLAG_DELETABLE, flag);

        return this;
    }

    public WifiNetwork setFlag64(boolean flag) {
        this.flags = BitFlagUtils.setFlag(this.flags, FLAG_SUGGESTED, flag);

        return this;
    }

    public WifiNetwork setFlag128(boolean flag) {
        this.flags = BitFlagUtils.setFlag(this.flags, FLAG_EAP, flag);

        return this;
    }

    public String getIdentity() {
        return StringCodec.decode(encodedIdentity);
    }

    public int getSignalLevel() {
        return signalLevel;
    }

    public int getPriority() {
        return priority;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        // Never returns null, so callers can use the result without a null check.
        String v = value;

        if (v == null) {
            return "";
        }

        return v;
    }

    public boolean isPriorityUnset() {
        // A priority explicitly set to 0 also reads as unset.
        return (getPriority() == 0);
    }

    /**
     * Resets the priority, or else sets it to the signal level.
     */
    public WifiNetwork setPriorityReset(boolean shouldResetPriority) {
        // True resets the priority to 0. False copies the current signal level, so setSignalLevel
        // must come first: setSignalLevel(3).setPriorityReset(false) gives priority 3, while a
        // signal level of 0 leaves the priority unset.
        if (shouldResetPriority) {
            priority = 0;
        } else {
            this.priority = getSignalLevel();
        }

        return this;
    }

    public WifiNetwork setPriority(int priority) {
        this.priority = priority;

        return this;
    }

    public boolean clearPriorityFlags(int dirtyFlags) {
        // Treats priority as a bit mask and reports whether any of the given bits were set before
        // they are cleared. Example: priority 6 with dirtyFlags 2 returns true and leaves priority
        // 4; a second call returns false.
        boolean result = ((getPriority() & dirtyFlags) != 0);

        priority &= ~dirtyFlags;

        return result;
    }
}
