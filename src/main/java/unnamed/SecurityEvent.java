package unnamed;

import androidx.annotation.NonNull;

/**
 * Antivirus event types with integer codes; getGroup returns ANTIVIRUS for each of them.
 * NEW_APP_SCANNED evaluates to 0 and NEW_THREAT to 1, so codes run from -1 to 4 with no gaps.
 */
public enum SecurityEvent implements SecurityEvent2 {
    UNDEFINED(-1),
    NEW_APP_SCANNED(-2 + 2),
    NEW_THREAT(-2 + 3),
    VIRUS_DATABASE_UPDATED(2),
    FILES_SCANNED(3),
    NEW_DETECTION(4);

    public int code;

    @NonNull
    @Override
    public ProductModule getGroup() {
        return ProductModule.ANTIVIRUS;
    }

    SecurityEvent(int code) {
        this.code = code;
    }

    // Falls back to UNDEFINED for unknown codes
    @NonNull
    public static SecurityEvent fromCode(int code) {
        SecurityEvent securityEvent = SecurityEvent.UNDEFINED;

        for (SecurityEvent current : values()) {
            if (code == current.getCode()) {
                securityEvent = current;
                break;
            }
        }
        return securityEvent;
    }

    @Override
    public int getCode() {
        return code;
    }
}
