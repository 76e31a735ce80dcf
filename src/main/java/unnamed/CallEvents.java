package unnamed;

/**
 * Kinds shared by the phone call events.
 */
public final class CallEvents {

    /**
     * What kind of event a log row is; the antispam log stores its ordinal.
     */
    public enum CallType {
        CALL
    }

    /**
     * Whether a call came in or went out; the call log stores its ordinal.
     */
    public enum EventDirection {
        IN,
        OUT
    }

    /**
     * Whether a call was blocked; the call log stores 0 for UNDEFINED and any other value reads
     * back as BLOCKED.
     */
    public enum BlockState {
        UNDEFINED,
        BLOCKED
    }
}
