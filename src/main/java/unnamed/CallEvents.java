package unnamed;

/**
 * Kinds shared by the phone call events.
 */
public final class CallEvents {

    /**
     * Whether a call came in or went out; the call log stores its ordinal.
     */
    public enum EventDirection {
        IN,
        OUT
    }
}
