/*
 * Names the rotating log file "reporting"; all other behavior comes from RotatingLogFile.
 */
package unnamed;

public class ReportingFeature extends RotatingLogFile {
    @Override
    public String getName() {
        return "reporting";
    }
}
