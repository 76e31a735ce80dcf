package unnamed;

import androidx.annotation.NonNull;

/**
 * Enum class containing predefined values of event types for the security
 * feature.
 */
public enum SecurityEventType implements SecurityEvent2 {
    /**
     * Fallback value that fromCode returns for unknown codes.
     */
    UNDEFINED(-1),
    PROTECTED_APP_ADDED(0),
    SAFE_LAUNCH(1),
    ISSUE_FOUND(2),
    SCAN_PERFORMED(3)
    ;

    public int code;

    /**
     * Constructor.
     * @param code [int] Code of the event type
     */
    SecurityEventType(int code) {
        this.code = code;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    @NonNull
    public ProductModule getGroup() {
        // Every event type belongs to the banking group.
        return ProductModule.BANKING;
    }

    /**
     * Retrieves enum instance containing the given code.
     * @param code [int] Code to be found
     * @return Retrieved enum instance that corresponds with the passed code
     */
    @NonNull
    public static SecurityEventType fromCode(int code) {
        // Linear search; an unmatched code gives UNDEFINED, never null.
        SecurityEventType result = UNDEFINED;
        for (SecurityEventType eventType : values()) {
            if (code == eventType.getCode()) {
                result = eventType;
                break;
            }
        }
        return result;
    }
}
