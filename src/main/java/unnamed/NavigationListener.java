/*
 * Callback interface for the start of a session, changes in its connection state, and its end.
 */
package unnamed;

public interface NavigationListener {

	void onSessionStarted(SessionState registry);

	void onConnectionStateChanged(ConnectionState state);

	void onSessionEnded(EntryRegistry registry);

}
