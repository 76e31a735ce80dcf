package unnamed;

import com.quanorix.ems2.megafon.R;

/**
 * String resources of the antivirus permission group and its storage permissions.
 */
public final class PermissionStrings {
    public static final int antivirusTitle = R.string.antivirus_permission_request;
    public static final int antivirusDescription = R.string.antivirus_permission_notification;
    public static final int readStorageTitle = R.string.permission_read_files;
    public static final int readStorageDescription = R.string.antivirus_permission_desc_read_files;
    public static final int writeStorageTitle = R.string.permission_edit_files;
    public static final int writeStorageDescription = R.string.antivirus_permission_desc_write_files;
    public static final int writeStorageSecondaryDescription = R.string.antivirus_permission_desc_restore_files;

    private PermissionStrings() {
    }
}
