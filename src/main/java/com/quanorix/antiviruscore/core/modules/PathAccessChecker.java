/*
 * Decides, for one list entry, where its path lives and what permission is still needed before it
 * can be removed. It checks that the path exists, then the installed-application flag, then
 * all-files access, then a removable volume on Android N and later. If none of those applies, it
 * falls back to the legacy write-storage permission. The first branch that yields a result wins.
 */
package com.quanorix.antiviruscore.core.modules;

import static com.quanorix.antiviruscore.core.modules.PathAccess.AccessState.ACCESSIBLE;
import static com.quanorix.antiviruscore.core.modules.PathAccess.AccessState.PERMISSION_NEEDED_MANAGE_STORAGE;
import static com.quanorix.antiviruscore.core.modules.PathAccess.AccessState.PERMISSION_NEEDED_SAF;
import static com.quanorix.antiviruscore.core.modules.PathAccess.AccessState.PERMISSION_NEEDED_WRITE_EXTERNAL;

import android.os.Build;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import unnamed.AllFilesAccessPermission;
import unnamed.ExternalStorageResolver;
import unnamed.FileUtils;
import unnamed.HiltScreenComponent;
import unnamed.ListEntry;
import unnamed.PermissionChecker;

import com.quanorix.externalmedia.entity.ExternalMedia;

/**
 * deals with creation of right {@link PathAccess} object.
 * <p>
 * In addition to the ListEntry path, {@link PathAccess} also contains access type
 * which has to be used to access the location pointed to by the ListEntry.
 */
public class PathAccessChecker implements HiltScreenComponent {
    public AllFilesAccessPermission settings;
    public ExternalStorageResolver externalMedia;
    public PermissionChecker permissions;

    @Inject
    public PathAccessChecker(
            @NonNull AllFilesAccessPermission settings,
            @NonNull ExternalStorageResolver externalMedia,
            @NonNull PermissionChecker permissionChecker
    ) {
        this.settings = settings;
        this.externalMedia = externalMedia;
        this.permissions = permissionChecker;
    }

    /**
     * Returns a non-null result for every input. A missing path gives NOT_FOUND with ACCESSIBLE,
     * so callers can treat it as already gone.
     */
    public PathAccess checkAccess(ListEntry listEntry) {
        String path = listEntry.getPath();

        PathAccess pathAccess;
        PathAccess.AccessState accessState;
        if (FileUtils.fileExists(path)) {
            if (listEntry.isApplication()) {
                // it's application
                pathAccess = new PathAccess(listEntry,
                        PathAccess.LocationType.APPLICATION,
                        ACCESSIBLE);
            } else {
                // When all-files access is supported on this device, it decides the outcome alone
                // and the volume and legacy checks are skipped. Null marks that no decision has
                // been made yet.
                if (settings.isSupported()) {
                    pathAccess = new PathAccess(listEntry, PathAccess.LocationType.FILE_SYSTEM,
                            settings.isGranted() ? ACCESSIBLE : PERMISSION_NEEDED_MANAGE_STORAGE);
                } else {
                    pathAccess = null;
                }

                // it's file in filesystem
                if (pathAccess == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // check and get info about removable media

                    ExternalMedia externalMediaInfo = externalMedia.createVolumeInfo(path);
                    // A null volume means the path is not on a recognised volume, which leaves
                    // pathAccess null so the legacy check below runs.
                    if (externalMediaInfo != null) {
                        accessState = externalMedia.isUnavailable(externalMediaInfo)
                                ? ACCESSIBLE : PERMISSION_NEEDED_SAF;
                        pathAccess = new PathAccess(listEntry, externalMediaInfo, accessState);
                    }
                }

                // Reached on devices below N, or when neither all-files access nor a volume
                // applied.
                if (pathAccess == null) {
                    // nothing was found on external media, so we have to deal
                    // with standard case

                    accessState = permissions
                            .isPermissionGranted(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            ? ACCESSIBLE : PERMISSION_NEEDED_WRITE_EXTERNAL;
                    pathAccess = new PathAccess(listEntry,
                            PathAccess.LocationType.FILE_SYSTEM, accessState);
                }
            }
        } else {
            // Nonexistent paths skip every permission check.
            pathAccess = new PathAccess(listEntry,
                    PathAccess.LocationType.NOT_FOUND, ACCESSIBLE);
        }
        return pathAccess;
    }
}
