package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Observable;

/**
 * Answers whether this app may draw over other apps and whether the system screen that grants it
 * can be opened.
 */
public class OverlayPermissionChecker {
    @NonNull
    public final Context context;
    @NonNull
    public final PermissionChecker packageStateChecker;
    @NonNull
    public final WindowManager windowManager;
    @NonNull
    public final AppOpsManager appOpsManager;
    /**
     * Created on the first observePermission call, together with the app-ops watch that feeds it.
     */
    public StateSubject<Boolean> permissionState;

    public OverlayPermissionChecker(@NonNull Context context, @NonNull PermissionChecker packageStateChecker,
                                    @NonNull WindowManager windowManager, @NonNull AppOpsManager appOpsManager) {
        this.context = context;
        this.packageStateChecker = packageStateChecker;
        this.windowManager = windowManager;
        this.appOpsManager = appOpsManager;
    }

    /**
     * Before API 23 the permission is granted at install time.
     */
    public boolean hasOverlayPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return Settings.canDrawOverlays(context);
    }

    /**
     * Emits whether the overlay permission is held: the current state first, then again each time
     * app ops reports a change of the overlay op for this package (API 23 and newer).
     */
    public synchronized Observable<Boolean> observePermission() {
        if (permissionState == null) {
            permissionState = StateSubject.createDefault(hasOverlayPermission());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                appOpsManager.startWatchingMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, context.getPackageName(),
                        (op, packageName) -> permissionState.emit(hasOverlayPermission()));
            }
        }
        return permissionState;
    }

    /**
     * True when some activity handles the overlay settings screen for this package.
     */
    public boolean canResolveOverlayIntent() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.fromParts("package", context.getPackageName(), null));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
