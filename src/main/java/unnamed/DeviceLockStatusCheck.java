/*
 * Subclass of RotatingLogFile named "device_lock_status" whose isAsync always returns false.
 */
package unnamed;

public class DeviceLockStatusCheck extends RotatingLogFile {
    @Override
    public boolean isAsync() {
        return false;
    }

    @Override
    public String getName() {
        return "device_lock_status";
    }
}
