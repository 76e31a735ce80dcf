package unnamed;

/**
 * Log of the analytics events sent to the trackers, kept in its own rotating log file.
 */
public class AnalyticsLog extends RotatingLogFile {
    @Override
    public String getName() {
        return "analytics";
    }
}
