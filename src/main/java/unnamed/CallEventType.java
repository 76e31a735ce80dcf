package unnamed;

import androidx.annotation.NonNull;

/**
 * Types of calls, used as event code
 */
public enum CallEventType implements SecurityEvent2 {
    /**
     * Undefined event type
     */
    UNDEFINED(-1),

    /**
     * New outgoing call
     */
    NEW_OUTGOING_CALL(0),

    /**
     * New incoming call
     */
    NEW_INCOMING_CALL(1),

    /**
     * New blocked communication.
     */
    NEW_BLOCKED_COMMUNICATION(2);

    public int value;

    private CallEventType(int index) {
        this.value = index;
    }

    /**
     * Finds value from id.
     */
    @NonNull
    public static CallEventType fromValue(int id) {
        // Init to failsafe value
        CallEventType result = UNDEFINED;

        // Iterate through all events to come up with a value matching id
        for (CallEventType event : CallEventType.values()) {
            if (id == event.getCode()) {
                result = event;
                break;
            }
        }
        return result;
    }

    /**
     * Returns product module
     */
    @NonNull
    @Override
    public ProductModule getGroup() {
        return ProductModule.ANTISPAM;
    }

    /**
     * Returns event code
     */
    @Override
    public int getCode() {
        return value;
    }
}
