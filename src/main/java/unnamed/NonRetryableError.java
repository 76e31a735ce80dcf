/*
 * Notification built from a message that the user cannot close.
 */
package unnamed;

public class NonRetryableError extends NotificationBuilder {

    public NonRetryableError(String message) {
        super(message);
        setClosableByUser(false);
    }
}
