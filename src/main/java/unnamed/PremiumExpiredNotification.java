/*
 * Non-retryable error with code PREMIUM_EXPIRED_NOTIFICATION, marked persistable when constructed.
 */
package unnamed;

public class PremiumExpiredNotification extends NonRetryableError {
    public PremiumExpiredNotification() {
        super("PREMIUM_EXPIRED_NOTIFICATION");
        setPersistable(true);
    }
}
