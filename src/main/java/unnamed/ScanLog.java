package unnamed;

/**
 * Log of the scan runs, kept in its own rotating log file.
 */
public class ScanLog extends RotatingLogFile {

    @Override
    public String getName() {
        return "scan";
    }
}
