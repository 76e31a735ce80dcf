/*
 * Provides a token string and an EventDirection settings value.
 */
package unnamed;

public interface SettingsSource {
    String getToken();

    CallEvents.EventDirection getSettings();
}
