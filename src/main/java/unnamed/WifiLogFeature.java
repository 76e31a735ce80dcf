/*
 * Rotating log file named "wifi_log" that always reports itself enabled.
 */
package unnamed;

public class WifiLogFeature extends RotatingLogFile {
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getName() {
        return "wifi_log";
    }
}
