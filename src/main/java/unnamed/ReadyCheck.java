package unnamed;

/**
 * Interface for checking a readiness state
 */
public interface ReadyCheck {
    
    /**
     * @return true if ready, false otherwise
     */
    boolean isReady();
}
