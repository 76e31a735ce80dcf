package unnamed;

/**
 * Gives the device's accounts and the account stored for this installation.
 */
public interface AccountProvider {
}
