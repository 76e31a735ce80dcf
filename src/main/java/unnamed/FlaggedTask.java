/*
 * Notification builder for the given tag, with suppress-on-click turned on.
 */
package unnamed;

public class FlaggedTask extends NotificationBuilder {

    public FlaggedTask(String tag) {
        super(tag);
        setSuppressOnClick(true);
    }

}
