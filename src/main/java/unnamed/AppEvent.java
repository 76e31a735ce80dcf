/*
 * Lists named application events, each holding a fixed human-readable description that getName
 * returns, so every constant can serve wherever a NamedItem is expected.
 */
package unnamed;

public enum AppEvent implements NamedItem {
    PROTECTED_APPLICATION_ADDED("Protected application added"),
    PROTECTED_APPLICATION_REMOVED("Protected application removed"),
    PROTECTED_APPLICATION_LOCKED("Protected application locked"),
    UNAUTHORIZED_ACCESS_IDENTIFIED("Unauthorized access identified"),
    INTRUDER_ALERT_CONFIRMED("Intruder alert confirmed"),
    SUGGESTION_DIALOG_PROTECT_APP("Protect app via suggestion dialog"),
    PROTECTED_APPLICATION_ADDED_DAILY_STATISTICS("Protected application added (Daily statistics)"),
    AUTHENTICATION_PREPARED("Authentication prepared");

    /**
     * Set once per constant by the constructor; it is public and final, so callers may read it
     * directly instead of through getName.
     */
    public final String description;

    AppEvent(String description) {
        this.description = description;
    }

    @Override
    public String getName() {
        return description;
    }
}
