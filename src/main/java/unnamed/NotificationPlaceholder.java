/*
 * Declares a subclass of UnusedPlaceholder3 that adds nothing of its own.
 */
package unnamed;

public class NotificationPlaceholder extends UnusedPlaceholder3 {
}
