package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;

/**
 * Notification access as a page permission: granted when a notification listener of this package
 * is enabled in the system settings.
 */
public class NotificationAccessState extends BasePermission {
    @NonNull
    public final AppSettings2 applicationStateSource;
    @NonNull
    public final Context context;
    @NonNull
    public final String packageName;

    public NotificationAccessState(@NonNull AppSettings2 applicationStateSource, @NonNull Context context,
                                   @NonNull String packageName) {
        this.applicationStateSource = applicationStateSource;
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public boolean isGranted() {
        return NotificationEnabledChecker.getEnabledListenerPackages(context).contains(packageName);
    }

    @Override
    public Intent getSettingsIntent() {
        return new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
    }

    /**
     * Notification listeners exist from API 18.
     */
    @Override
    public boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }
}
