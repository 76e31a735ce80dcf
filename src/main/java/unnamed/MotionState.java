package unnamed;

/**
 * Whether the device is moving, as last reported by activity recognition.
 */
public enum MotionState {
    UNKNOWN,
    STATIONARY,
    IN_MOTION
}
