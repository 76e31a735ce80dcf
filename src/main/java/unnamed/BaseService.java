package unnamed;

/**
 * Legacy service: runs from its creation until {@link #release()}; reaches the other components
 * through {@link LegacyExtensionsKt}.
 */
@Deprecated
public abstract class BaseService implements ComponentHolder2, ObjectResolver {

    public volatile boolean running = true;

    public boolean isRunning() {
        return running;
    }

    public void release() {
        running = false;
    }

    /**
     * Clears what the service holds; it keeps running.
     */
    public void reset() {
    }

}
