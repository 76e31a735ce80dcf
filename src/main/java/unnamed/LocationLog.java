/*
 * Rotating log file that identifies itself by the name "location".
 */
package unnamed;

public class LocationLog extends RotatingLogFile {
    @Override
    public String getName() {
        return "location";
    }
}
