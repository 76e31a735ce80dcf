/*
 * Contract for a controller exposing its mode and session state, a listener setter and release.
 */
package unnamed;

public interface Controller {
    KeyValueStorage getMode();

    void release();

    void setListener(SessionState sessionState);

    SessionState getSessionState();
}
