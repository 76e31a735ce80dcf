package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;

import dagger.hilt.android.qualifiers.ApplicationContext;

import java.util.List;

import javax.inject.Inject;

public class DeviceSecurityChecker implements HiltScreenComponent
{
    @NonNull
    public final Context context;
    public final InstalledAppsProvider resolver;
    public final DeviceOwnerChecker policy;

    @Inject
    public DeviceSecurityChecker(
            @ApplicationContext @NonNull Context context,
            InstalledAppsProvider resolver,
            PermissionChecker permissionChecker,
            DeviceOwnerChecker policy)
    {
        this.context = context;
        this.resolver = resolver;
        this.policy = policy;
    }

    /**
     * Pins the install intent to a system-app handler when one exists, otherwise to the first
     * match; with no match the intent stays implicit. Failures are logged, not thrown.
     */
    public void installDirectly(String packagePath)
    {
        try {
            final Intent intent = createInstallIntent(packagePath);
            // Query all possible activities for this intent
            List<ResolveInfo> resInfos = resolver.queryActivities(intent);

            ResolveInfo resInfo = null;

            // Check if any activity matches the intent
            if (resInfos != null && !resInfos.isEmpty()) {

                // Search in all possible activity to find one that belong to system.
                for (ResolveInfo info : resInfos) {
                    ActivityInfo activityInfo = info.activityInfo;
                    // FLAG_SYSTEM marks apps installed in the system image.
                    if (0 != (activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM)) {
                        resInfo = info;
                        break;
                    }
                }

                // If no "system" activity is found, use the first one.
                if (resInfo == null) {
                    resInfo = resInfos.get(0);
                }
            }

            // Pin the intent to the chosen activity
            if (resInfo != null) {
                ActivityInfo activityInfo = resInfo.activityInfo;
                // An explicit component skips the chooser and any other handlers.
                intent.setClassName(activityInfo.packageName, activityInfo.name);
            }

            launchIntent(intent);
        } catch (Exception ex) {
            ActivityLogger.error().forClass(DeviceSecurityChecker.class).withThrowable(ex).log("installApplicationDirect() exception");
        }
    }

    /**
     * time must be in epoch milliseconds, like firstInstallTime. Example: an install 30 minutes
     * earlier gives 1,800,000 < 3,600,000, so true. An unknown package reports install time 0, so
     * at current times the result is false.
     */
    public boolean isRecentlyInstalled(@NonNull String packageName, long time) {
        long currentTime = time - getFirstInstallTime(packageName);
        return currentTime < 60 * 60 * 1000L; // An hour
    }

    public boolean isInstallAllowed()
    {
        // Requires API 23 or later and an enabled policy; older versions always get false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && policy.isEnabled();
    }

    public final Intent createInstallIntent(String localFilePath)
    {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        String apkPackageFilePath = localFilePath;
        // The package-archive MIME type lets install handlers resolve this intent.
        intent.setDataAndType(FileUriProvider.getUriForFile(getContext(),
                apkPackageFilePath), "application/vnd.android.package-archive");
        // NEW_TASK is required because the activity is started from the application context, not
        // from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // From API 24 the receiving app can open the content URI only with this read grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        return intent;
    }

    /**
     * Returns 0 when the package is missing or any other error occurs; errors are logged.
     */
    public long getFirstInstallTime(String packageName) {
        long firstInstallTime = 0L;
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);

            if (packageInfo != null)
                firstInstallTime = packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            ActivityLogger.error().forClass(DeviceSecurityChecker.class).withThrowable(nameNotFoundException).log("getApplicationFirstInstallTime() exception");
        } catch (Throwable throwable) {
            ActivityLogger.fatal().forClass(DeviceSecurityChecker.class).withThrowable(throwable).log("${845}");
        }
        return firstInstallTime;
    }

    /**
     * Start failures, such as no matching activity, are logged and swallowed, so callers get no
     * signal.
     */
    public final void launchIntent(Intent intent)
    {
        try {
            getContext().startActivity(intent);
        } catch (Exception exception) {
            ActivityLogger.error().forClass(DeviceSecurityChecker.class).withThrowable(exception).log("startActivityInternal failed: ");
        }
    }

    @NonNull
    public final Context getContext()
    {
        return context;
    }

    @NonNull
    public final PackageManager getPackageManager()
    {
        return getContext().getPackageManager();
    }

    public void uninstallPackage(String packageName)
    {
        // A null name does nothing.
        if (packageName == null) {
            return;
        }
        // ACTION_DELETE takes the app to remove as a package: scheme URI.
        Uri uri = Uri.parse("package:" + packageName);
        Intent intent = new Intent(Intent.ACTION_DELETE, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launchIntent(intent);
    }

    public void installPackage(String packagePath)
    {
        Intent intent = createInstallIntent(packagePath);
        launchIntent(intent);
    }
}
