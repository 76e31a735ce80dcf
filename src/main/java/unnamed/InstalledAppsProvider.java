/*
 * Lists and queries installed apps through the PackageManager taken once from the injected
 * application context. Every query method catches any Throwable and logs it through
 * ActivityLogger. It then returns whatever it had gathered before the failure, so callers get an
 * empty list or a null ResolveInfo rather than an exception. The launcher and installed lists drop
 * duplicate package names and build each entry through a fresh AppInfoLoader. The system and user
 * lists filter a new full installed list on every call.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.android.qualifiers.ApplicationContext;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class InstalledAppsProvider implements StorageRepository {

    public final Context context;
    /**
     * This is fetched once in the constructor, and getPackageManager returns this same instance.
     */
    public final PackageManager packageManager;

    /**
     * Instantiates a new Installed apps provider.
     *
     * @param context the context
     */
    @Inject public InstalledAppsProvider(@ApplicationContext Context context) {
        this.context = context;
        this.packageManager = context.getPackageManager();
    }

    /**
     * Gets {@link PackageManager}.
     *
     * @return the package manager
     */
    @NonNull
    public final PackageManager getPackageManager() {
        return packageManager;
    }

    /**
     * Get all the installed launcher apps.
     */
    @NonNull
    public List<InstalledApp> getLauncherApps() {
        LinkedList<InstalledApp> installedApps = new LinkedList<>();

        try {
            Intent launchIntent = new Intent("android.intent.action.MAIN", null);
            launchIntent.addCategory("android.intent.category.LAUNCHER");
            // The compat query uses MATCH_ALL on API 23 and above, and returns a new ArrayList
            // that the next addAll extends.
            List<ResolveInfo> launchers = this.queryActivitiesCompat(launchIntent);

            // A second, vendor-specific video-player action with the DEFAULT category is merged
            // in, so the activities it matches also count as launcher apps.
            Intent samsungAppView = new Intent("com.sec.android.allshare.intent.action.VIDEOPLAYER", null);
            samsungAppView.addCategory("android.intent.category.DEFAULT");
            launchers.addAll(this.queryActivitiesCompat(samsungAppView));

            Set<String> processedPackages = new HashSet<>();

            AppInfoLoader appCache = new AppInfoLoader(getContext());
            for (ResolveInfo ri : launchers) {
                String packageName = ri.activityInfo.packageName;
                // Set.add returns false for a package already seen, so an app with several
                // matching activities appears once, at the position of its first match.
                if (processedPackages.add(packageName)) {
                    InstalledApp installedApp = appCache.loadLauncherApp(packageName);
                    // A package for which loadLauncherApp returns null is skipped but stays marked
                    // as processed, so it is not retried.
                    if (installedApp != null) {
                        installedApps.add(installedApp);
                    }
                }
            }
        } catch (Throwable ex) {
            // On failure, entries added before the exception are kept, and the returned list is
            // never null.
            ActivityLogger.get().forClass(InstalledAppsProvider.class).withError(ex).log("${839}");
        }

        return installedApps;
    }

    /**
     * Get all the installed applications.
     *
     * @return the all installed applications
     */
    @NonNull
    public final List<InstalledApp> getInstalledApps() {
        LinkedList<InstalledApp> installedApps = new LinkedList<>();

        try {
            List<ApplicationInfo> allAppInfo = this.getPackageManager().getInstalledApplications(0);
            Set<String> processedPackages = new HashSet<>();

            AppInfoLoader appCache = new AppInfoLoader(getContext());
            for (ApplicationInfo ai : allAppInfo) {
                String currentPackage = ai.packageName;
                if (processedPackages.add(currentPackage)) { // Avoid repetitions
                    InstalledApp installedApp = appCache.loadInstalledApp(currentPackage);
                    if (installedApp != null) {
                        installedApps.add(installedApp);
                    }
                }
            }
        } catch (Throwable ex) {
            ActivityLogger.get().forClass(InstalledAppsProvider.class).withError(ex).log("${840}");
        }

        return installedApps;
    }


    /**
     * @param intent the intent
     * @return the resolve info
     */
    @Nullable
    public ResolveInfo resolveActivity2(Intent intent) {
        ResolveInfo resolveInfo = null;
        try {
            // MATCH_DEFAULT_ONLY limits the match to activities accepting the DEFAULT category.
            // The result stays null when nothing matches or the call throws.
            resolveInfo = this.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        } catch (Throwable ex) {
            ActivityLogger.get().forClass(InstalledAppsProvider.class).withError(ex).log("${844}");
        }

        return resolveInfo;
    }

    /**
     * @param intent the intent
     * @return the list
     */
    @NonNull
    public List<ResolveInfo> queryActivities(Intent intent) {
        List<ResolveInfo> list = new ArrayList<>();
        try {
            // The results are copied into a new ArrayList, so the caller always gets a non-null
            // list, empty on failure.
            list.addAll(this.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY));
        } catch (Throwable ex) {
            ActivityLogger.get().forClass(InstalledAppsProvider.class).withError(ex).log("${843}");
        }

        return list;
    }

    /**
     * @param intent the intent
     * @return the list
     */
    @NonNull
    public List<ResolveInfo> queryActivitiesCompat(Intent intent) {
        List<ResolveInfo> list = new ArrayList<>();
        // On API 23 and above MATCH_ALL widens the query beyond default-category matches; below 23
        // the flags are 0.
        int flags = Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT >= 23 ? PackageManager.MATCH_ALL : 0;

        try {
            list.addAll(this.getPackageManager().queryIntentActivities(intent, flags));
        } catch (Throwable ex) {
            ActivityLogger.get().forClass(InstalledAppsProvider.class).withError(ex).log("${842}");
        }

        return list;
    }

    /**
     * Gets the installed apps matching the product package prefixes, except this app.
     *
     * @return the list
     */
    @NonNull
    public LinkedList<InstalledApp> getRelatedProductApps() {
        LinkedList<InstalledApp> relatedApps = new LinkedList<>();
        try {
            PackageManager packageManager = this.getPackageManager();
            List<PackageInfo> applications = packageManager.getInstalledPackages(0);
            for (PackageInfo pi : applications) {
                // Only packages starting with either of two fixed prefixes count, and the check
                // below leaves out this app's own package.
                boolean isRelatedProduct = pi.packageName.startsWith("com.quanorix.ems") || pi.packageName.startsWith("com.quanorix.endpoint");
                if (isRelatedProduct && !pi.packageName.equals(getContext().getPackageName())) {

                    // Unlike the other lists, these entries are built straight from PackageInfo,
                    // with label, source path, version name and version code. The system-app flag
                    // is then taken from FLAG_SYSTEM.
                    InstalledApp installedApp = new InstalledApp((String) pi.applicationInfo.loadLabel(packageManager),
                            pi.applicationInfo.sourceDir,
                            pi.applicationInfo.packageName,
                            pi.versionName,
                            pi.versionCode
                    );
                    installedApp.setSystemApp((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
                    relatedApps.add(installedApp);
                }
            }
        } catch (Throwable ex) {
            ActivityLogger.get().forClass(InstalledAppsProvider.class).withError(ex).log("${841}");
        }

        return relatedApps;
    }

    /**
     * @return the list
     */
    public List<InstalledApp> getSystemApps2() {
        // Each call runs a complete getInstalledApps pass before filtering.
        return FilterUtils.filterByFlags(getInstalledApps(), 1, 0);
    }

    public List<String> getPackageNames() {
        // A new AppInfoLoader is created on every call, as in the list methods.
        return new AppInfoLoader(getContext()).loadPackageNames();
    }

    /**
     * @return the list
     */
    public List<InstalledApp> getUserApps2() {
        return FilterUtils.filterByFlags(getInstalledApps(), 2, 1);
    }

    /**
     * @param packageName the package name
     * @param className   the class name
     * @return the boolean
     */
    public boolean canResolveActivity(String packageName, String className) {
        Intent dialogIntent = new Intent();
        dialogIntent.setClassName(packageName, className);
        // Returns true when at least one activity matches the explicit component under
        // MATCH_DEFAULT_ONLY. A query error yields an empty list, and so false.
        return queryActivities(dialogIntent).size() > 0;
    }

    /**
     * Gets context.
     *
     * @return the context
     */
    public final Context getContext() {
        return context;
    }
}
