package unnamed;

/** Interface for components which can be started */
public interface Startable {
    /**
     * Starts the component.
     */
    void start();
}
