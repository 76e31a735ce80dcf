package unnamed;

/**
 * Debug monitor log named "notification_state" (an optional debug log).
 */
public class NotificationStateMonitor extends RotatingLogFile {
    @Override
    public String getName() {
        return "notification_state";
    }
}
