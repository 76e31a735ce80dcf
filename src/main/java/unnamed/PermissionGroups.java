/*
 * Shared permission definitions for reading files, editing files and restoring backups, plus
 * single-item lists wrapping the file ones.
 */
package unnamed;

import android.Manifest;

import com.quanorix.ems2.megafon.R;

import java.util.Collections;
import java.util.List;

public class PermissionGroups {
    /**
     * Each file permission pairs a string resource with exactly one Android storage permission.
     */
    public final static Permission readFilesPermission = new Permission(R.string.permission_read_files, 0,
            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});

    public final static Permission editFilesPermission = new Permission(R.string.permission_edit_files, 0,
            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});

    public static List<Permission> readFilesPermissions() {
        // An immutable one-element list holding the shared static instance.
        return Collections.singletonList(readFilesPermission);
    }

    public static List<Permission> editFilesPermissions() {
        return Collections.singletonList(editFilesPermission);
    }

    /**
     * Backup-restore permission keyed by the string "backuprestore", with its request message
     * resource.
     */
    public final static BackupRestorePermission restoreDataPermission = new BackupRestorePermission("backuprestore", R.string.restore_data_permission_request, 0);
}
