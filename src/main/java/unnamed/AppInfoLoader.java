/*
 * Turns package names into InstalledApp records by asking the PackageManager taken from the
 * context at construction. loadInstalledApp does the lookup and sets the flags, and the launcher,
 * URI, resolve and eligibility methods all go through it. loadPackageNames instead lists the names
 * of every installed application. A missing package or one without application info yields null
 * instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds {@link InstalledApp} entries from the package manager. A package that is not installed
 * gives null.
 */
public class AppInfoLoader {
    public final Context context;
    public final PackageManager packageManager;

    public AppInfoLoader(Context context) {
        this.context = context;
        this.packageManager = context.getPackageManager();
    }

    @Nullable
    public InstalledApp loadInstalledApp(String packageName) {
        PackageInfo packageInfo;
        try {
            // Flags 0 asks for no extra package details; an unknown package throws
            // NameNotFoundException, which becomes a null result.
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        // Without application info there is no label, source path or flags to read, so the package
        // is treated like a missing one.
        if (applicationInfo == null) {
            return null;
        }
        InstalledApp app = new InstalledApp(String.valueOf(applicationInfo.loadLabel(packageManager)), applicationInfo.sourceDir,
                packageInfo.packageName, packageInfo.versionName, packageInfo.versionCode);
        // Either bit marks a system app, so a preinstalled app that has since been updated still
        // counts as a system app.
        app.setSystemApp((applicationInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0);
        // Launchable means the package manager can build a launch intent for the package.
        app.setFlag(InstalledApp.FLAG_LAUNCHABLE, packageManager.getLaunchIntentForPackage(packageName) != null);
        app.setFlag(InstalledApp.FLAG_DISABLED, !applicationInfo.enabled);
        app.setFlag(InstalledApp.FLAG_INSTALLED, (applicationInfo.flags & ApplicationInfo.FLAG_INSTALLED) != 0);
        app.setFlag(InstalledApp.FLAG_SUSPENDED, (applicationInfo.flags & ApplicationInfo.FLAG_SUSPENDED) != 0);
        return app;
    }

    /** Like {@link #loadInstalledApp}, for a package found through a launcher activity. */
    @Nullable
    public InstalledApp loadLauncherApp(String packageName) {
        InstalledApp app = loadInstalledApp(packageName);
        if (app != null) {
            // The flag is forced on even when loadInstalledApp found no launch intent.
            app.setFlag(InstalledApp.FLAG_LAUNCHABLE, true);
        }
        return app;
    }

    /** The part after "package:" in a package URI is the package name. */
    @Nullable
    public InstalledApp resolveSchemePart(String schemeSpecificPart) {
        return schemeSpecificPart == null ? null : loadInstalledApp(schemeSpecificPart);
    }

    @Nullable
    public InstalledApp resolvePackage(String packageName) {
        return loadInstalledApp(packageName);
    }

    /** Installed and not disabled. */
    public boolean isEligible(String packageName) {
        InstalledApp app = loadInstalledApp(packageName);
        // A package that is not installed gives null here and so counts as not eligible.
        return app != null && !app.isDisabled();
    }

    public List<String> loadPackageNames() {
        List<String> names = new ArrayList<>();
        // Flags 0 again, so only basic info per application is fetched, and only its package name
        // is kept.
        for (ApplicationInfo applicationInfo : packageManager.getInstalledApplications(0)) {
            names.add(applicationInfo.packageName);
        }
        return names;
    }
}
