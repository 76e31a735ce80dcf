package unnamed;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;

/**
 * The draw-over-other-apps permission as a page permission: granted through the system overlay
 * settings screen of this package.
 */
public class OverlayPermissionState extends BasePermission {
    @NonNull
    public final OverlayPermissionChecker overlayChecker;
    @NonNull
    public final PermissionChecker permissionChecker;
    @NonNull
    public final String packageName;

    public OverlayPermissionState(@NonNull OverlayPermissionChecker overlayChecker,
                                  @NonNull PermissionChecker permissionChecker, @NonNull String packageName) {
        this.overlayChecker = overlayChecker;
        this.permissionChecker = permissionChecker;
        this.packageName = packageName;
    }

    @Override
    public boolean isGranted() {
        return overlayChecker.hasOverlayPermission();
    }

    @Override
    public Intent getSettingsIntent() {
        return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.fromParts("package", packageName, null));
    }

    /**
     * Only from API 23, and only when the app declares the permission.
     */
    @Override
    public boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && permissionChecker.getRequestedPermissions().contains(Manifest.permission.SYSTEM_ALERT_WINDOW);
    }
}
