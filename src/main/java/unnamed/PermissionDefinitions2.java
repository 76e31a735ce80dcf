/*
 * Declares static permission descriptors that are built once when the class initializes. These are
 * a named group with a title and description, plus storage read and write descriptors. Each
 * storage descriptor passes its manifest permission to addTagIf with the condition SDK_INT below
 * R, which is Android 11, API 30.
 */
package unnamed;

import android.Manifest;
import android.os.Build;

public class PermissionDefinitions2 {
    public static final BackupRestorePermission antivirusGroup = new BackupRestorePermission("antivirus",
            PermissionStrings.antivirusTitle,
            PermissionStrings.antivirusDescription);

    public static final Permission readStoragePermission = new Permission(PermissionStrings.readStorageTitle, PermissionStrings.readStorageDescription)
            .addTagIf(Manifest.permission.READ_EXTERNAL_STORAGE, Build.VERSION.SDK_INT < Build.VERSION_CODES.R);

    public static final Permission writeStoragePermission = new Permission(PermissionStrings.writeStorageTitle, PermissionStrings.writeStorageDescription)
            .addTagIf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Build.VERSION.SDK_INT < Build.VERSION_CODES.R);

    static {
        new Permission(PermissionStrings.writeStorageTitle, PermissionStrings.writeStorageSecondaryDescription)
                .addTagIf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Build.VERSION.SDK_INT < Build.VERSION_CODES.R);
    }
}
