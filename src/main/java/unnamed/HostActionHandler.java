package unnamed;

/**
 * A page holder that acts when a hosted page asks it to, see HostPageHelper.
 */
public interface HostActionHandler {
    void handleHostAction();
}
