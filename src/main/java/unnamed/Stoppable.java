package unnamed;

/**
 * A part that must stop its work when the application shuts its services down.
 */
public interface Stoppable {
    void stop();
}
