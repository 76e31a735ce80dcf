/*
 * Pairs a backup/restore permission payload with its origin permission and an enabled flag.
 */
package unnamed;

public class ScanResult3 {
    public Permission origin;
    public BackupRestorePermission payload;
    public boolean enabled;

    /**
     * Arguments run payload first, then origin, unlike the field order above.
     */
    public ScanResult3(BackupRestorePermission payload, Permission origin, boolean enabled) {
        this.origin = origin;
        this.payload = payload;
        this.enabled = enabled;
    }

    public BackupRestorePermission getPayload() {
        return this.payload;
    }

    public Permission getOrigin() {
        return this.origin;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

}
