/*
 * Rotating log file named application_log, with a shared prefix for log lines.
 */
package unnamed;

public class ApplicationLogTable extends RotatingLogFile {

    public static String logPrefix = "SC: ";

    @Override
    public String getName() {
        return "application_log";
    }
}
