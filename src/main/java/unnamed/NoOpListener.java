package unnamed;

/**
 * Listener implementation with no members of its own.
 */
public final class NoOpListener implements Listener {

}
