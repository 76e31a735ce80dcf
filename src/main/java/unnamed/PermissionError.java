/*
 * Error codes for missing permissions, each wrapping an identifier string; two shared instances
 * cover notification access and runtime permissions.
 */
package unnamed;

public class PermissionError extends ErrorCode {
    public static PermissionError MISSING_NOTIFICATION_ACCESS = new PermissionError("MISSING_NOTIFICATION_ACCESS_PERMISSION");
    public static PermissionError MISSING_RUNTIME = new PermissionError("MISSING_RUNTIME_PERMISSION");

    public PermissionError(String str) {
        super(str);
    }
}
