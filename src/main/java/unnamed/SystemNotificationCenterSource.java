/*
 * Names this repeating log writer by a fixed type string.
 */
package unnamed;

public class SystemNotificationCenterSource extends RepeatingLogWriter{

    private final String TYPE = "system_notification_center";

    @Override
    public String getName() {
        return TYPE;
    }
}
