package unnamed;

/**
 * A RotatingLogFile whose feature name is apps_monitoring.
 */
public class ActivityLog extends RotatingLogFile {
    @Override
    public String getName() {
        return "apps_monitoring";
    }
}
