/*
 * Exposes whether a session is connected or expired, its token and its state.
 */
package unnamed;

public interface SessionState {
    boolean isConnected();

    String getToken();

    boolean isExpired();

    ConnectionState getState();
}
