/*
 * Builds a user-closable, non-persisted notification whose click is suppressed, under a fixed
 * identifier.
 */
package unnamed;

public class ExternalMediaMultipleThreatFound extends NotificationBuilder {
    public ExternalMediaMultipleThreatFound() {
        super("EXTERNAL_MEDIA_MULTIPLE_THREAT_FOUND");
        setSuppressOnClick(true);
        setClosableByUser(true);
        setPersistable(false);
    }
}
