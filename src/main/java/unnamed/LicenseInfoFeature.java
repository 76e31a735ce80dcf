/*
 * RotatingLogFile named "license_info" that always reports itself as enabled.
 */
package unnamed;

public class LicenseInfoFeature extends RotatingLogFile {
    @Override
    public String getName() {
        return "license_info";
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
