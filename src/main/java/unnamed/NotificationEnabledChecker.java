package unnamed;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

/**
 * A utility class to help determine whether notifications are enabled for the app or not.
 */
public final class NotificationEnabledChecker {

    /**
     * Shared by all instances; guards the two static fields below.
     */
    public static final Object lock = new Object();

    @GuardedBy("sEnabledNotificationListenersLock")
    public static Set<String> enabledListenerPackages = new HashSet<String>();

    @GuardedBy("sEnabledNotificationListenersLock")
    public static String cachedListenersString;

    public final NotificationManager notificationManager;
    public final Context context;

    public NotificationEnabledChecker(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @NonNull
    public static NotificationEnabledChecker create(@NonNull Context context) {
        return new NotificationEnabledChecker(context);
    }

    /**
     * Get the set of packages that have an enabled notification listener component within them.
     * No explicit ordering is guaranteed.
     *
     * @param context the context to perform the check with
     * @return set of package names
     */
    @NonNull
    public static Set<String> getEnabledListenerPackages(@NonNull Context context) {
        // Read outside the lock; only parsing and updating the cache need the lock.
        final String strEnabledListeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        synchronized (lock) {
            // Parse the string again if it is different from the last time this method was called.
            if (strEnabledListeners != null && !(strEnabledListeners.equals(cachedListenersString))) {
                // Limit -1 keeps trailing empty entries; those fail to unflatten and are skipped.
                final String[] listeners = strEnabledListeners.split(":", -1);
                final Set<String> packages = new HashSet<String>(listeners.length);
                for (final String listener : listeners) {
                    // Malformed entries give null and are skipped rather than failing the whole
                    // parse.
                    final ComponentName componentName = ComponentName.unflattenFromString(listener);
                    if (componentName != null) {
                        packages.add(componentName.getPackageName());
                    }
                }
                enabledListenerPackages = packages;
                // The cache string is stored last, so a new string is always paired with its
                // parsed set.
                cachedListenersString = strEnabledListeners;
            }
            return enabledListenerPackages;
        }
    }

    public boolean areNotificationsEnabled() {
        // Starting from Nougat, there is a utility to check notification status.
        if (Build.VERSION.SDK_INT >= 24) return notificationManager.areNotificationsEnabled();

        // Below KitKat notifications are reported as enabled.
        if (Build.VERSION.SDK_INT < 19) return true;

        // Reading notifications state directly.
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        try {
            // AppOpsManager's checkOpNoThrow and OP_POST_NOTIFICATION are not public, so
            // reflection is used.
            Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

            // Static field, so the object argument is ignored.
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            return ((Integer) checkOpNoThrowMethod.invoke(appOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException ignored) {
            // If the hidden API cannot be reached, notifications are reported as enabled.
            return true;
        }
    }
}
