/*
 * Wraps the application context's PackageManager for queries about installed packages and package
 * archive files. Most queries catch any Throwable, log it through ActivityLogger with this class,
 * and return a neutral default: false, an empty string, 0 or null. Installed-package lookups go
 * through getPackageInfo2, which turns a missing package into null. Archive queries read the file
 * at the given path with getPackageArchiveInfo. Source and eligibility lookups create a new
 * AppInfoLoader on each call.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.android.qualifiers.ApplicationContext;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PackageInfoHelper implements HiltScreenComponent {

    /**
     * Fetched once in the constructor from the injected application context and reused by every
     * query.
     */
    public final PackageManager packageManager;
    public final Context context;

    @Inject
    public PackageInfoHelper(@ApplicationContext Context context) {
        this.context = context;
        packageManager = context.getPackageManager();
    }

    @NonNull
    public final Context getContext() {
        return context;
    }

    @NonNull
    public final PackageManager getPackageManager() {
        return packageManager;
    }

    /**
     * A missing package already yields null from getPackageInfo2, so the catch only handles other
     * failures.
     */
    public boolean isInstalled(String packageName) {
        try {
            return getPackageInfo2(packageName) != null;
        } catch (Throwable throwable) {
            ActivityLogger.getInstance().forClass(PackageInfoHelper.class)
                    .withThrowable(throwable)
                    .log("${852}");
            return false;
        }
    }

    /**
     * Returns "" when the file cannot be read as a package or the lookup throws.
     */
    @NonNull
    public String getArchivePackageName(String archiveFilePath) {
        String result = "";

        try {
            PackageInfo packageInfo = getPackageManager()
                    .getPackageArchiveInfo(archiveFilePath, PackageManager.GET_META_DATA);

            if (packageInfo != null) {
                result = packageInfo.applicationInfo.packageName;
            }
        } catch (Throwable throwable) {
            ActivityLogger.getInstance().forClass(PackageInfoHelper.class)
                    .withThrowable(throwable)
                    .log("${854}");
        }

        return result;
    }

    /**
     * Reads the archive with GET_ACTIVITIES, unlike the other archive queries, which use
     * GET_META_DATA.
     */
    @Nullable
    public final ApplicationInfo getArchiveApplicationInfo(String path) {

        ApplicationInfo result = null;
        try {
            PackageInfo pi = getPackageManager()
                    .getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);

            if (pi != null) {
                result = pi.applicationInfo;
                // Pointing both source paths at the archive file lets later label or icon loading,
                // as in getArchiveAppLabel, read resources from that file.
                result.sourceDir = path;
                result.publicSourceDir = path;
            }
        } catch (Throwable throwable) {
            ActivityLogger.getInstance().forClass(PackageInfoHelper.class)
                    .withThrowable(throwable)
                    .log("${859}");
        }

        return result;
    }

    /**
     * Returns null when the package is not installed or loading the icon fails.
     */
    @Nullable
    public Drawable getAppIcon(String packageName) {
        Drawable result = null;
        try {
            PackageInfo packageInfo = getPackageInfo2(packageName);
            if (packageInfo != null) {
                result = packageInfo.applicationInfo.loadIcon(getPackageManager());
            }
        } catch (Throwable throwable) {
            ActivityLogger.getInstance().forClass(PackageInfoHelper.class)
                    .withThrowable(throwable)
                    .log("${851}");
        }
        return result;
    }

    /**
     * MATCH_DEFAULT_ONLY limits results to activities that accept the default category. If the
     * query throws, the list stays empty and the result is false.
     */
    public boolean hasActivityFor(Intent intent) {
        List<ResolveInfo> resolveInfoList = new ArrayList<>();

        try {
            resolveInfoList = getPackageManager()
                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        } catch (Throwable throwable) {
            ActivityLogger.getInstance().forClass(PackageInfoHelper.class)
                    .withThrowable(throwable)
                    .log("${857}");
        }

        return !resolveInfoList.isEmpty();
    }

    /**
     * Returns "" for a package that is not installed.
     */
    @NonNull
    public String getAppLabel(@NonNull String packageName) {
        String result = "";
        try {
            PackageInfo pi = getPackageInfo2(packageName);
            if (null != pi) {
                result = getPackageManager()
                        .getApplicationLabel(pi.applicationInfo)
                        .toString();
            }
        } catch (Throwable throwable) {
            ActivityLogger.getInstance().forClass(PackageInfoHelper.class)
                    .withThrowable(throwable)
                    .log("${858}");
        }
        return result;
    }

    /**
     * Relies on getArchiveApplicationInfo for the source paths, and returns "" when that yields
     * null. The label load itself runs outside any try block.
     */
    @NonNull
    public String getArchiveAppLabel(@NonNull String path) {
        String result = "";

        ApplicationInfo info = getArchiveApplicationInfo(path);
        if (null != info) {
            result = (String) info.loadLabel(getPackageManager());
        }

        return result;
    }

    @NonNull
    public String getArchiveVersionName(@NonNull String path) {
        String result = "";

        try {
            PackageInfo packageInfo = getPackageManager()
                    .getPackageArchiveInfo(path, PackageManager.GET_META_DATA);

            if (packageInfo != null) {
                result = packageInfo.versionName;
            }
        } catch (Throwable throwable) {
            ActivityLogger.getInstance().forClass(PackageInfoHelper.class)
                    .withThrowable(throwable)
                    .log("${856}");
        }

        return result;
    }

    /**
     * Returns 0 when the archive cannot be read.
     */
    public int getArchiveVersionCode(String path) {
        int result = 0;

        try {
            PackageInfo packageInfo = getPackageManager()
                    .getPackageArchiveInfo(path, PackageManager.GET_META_DATA);

            if (packageInfo != null) {
                result = packageInfo.versionCode;
            }
        } catch (Throwable throwable) {
            ActivityLogger.getInstance().forClass(PackageInfoHelper.class)
                    .withThrowable(throwable)
                    .log("${855}");
        }

        return result;
    }

    /**
     * True only when the app info reports the package as not enabled. For an unknown package the
     * lookup gives null, and the resulting exception is caught and logged, leaving false.
     */
    public boolean isDisabled(String packageName) {

        boolean disabled = false;
        try {
            ApplicationInfo applicationInfo = getApplicationInfoOrNull(packageName);
            disabled = !applicationInfo.enabled;

        } catch (Throwable throwable) {
            ActivityLogger.getInstance().forClass(PackageInfoHelper.class)
                    .withThrowable(throwable)
                    .log("${853}");
        }
        return disabled;
    }

    /**
     * Returns false when the package is not installed or the lookup fails.
     */
    public boolean isSystemApp(String packageName) {

        boolean res = false;

        try {
            PackageInfo packageInfo = getPackageInfo2(packageName);

            if (packageInfo != null) {
                res = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) != 0;
            }

        } catch (Throwable throwable) {
            ActivityLogger.getInstance().forClass(PackageInfoHelper.class)
                    .withThrowable(throwable)
                    .log("${850}");
        }

        return res;
    }

    /**
     * Uses the encoded scheme-specific part of the intent's data URI, so "package:foo" passes
     * "foo". Returns null when the intent has no data.
     */
    @Nullable
    public InstalledApp getSourceFromIntent(Intent intent) {
        Uri data = intent.getData();

        InstalledApp source = null;

        if (data != null) {
            source = getSourceForScheme(data.getEncodedSchemeSpecificPart());
        }

        return source;
    }

    /**
     * A fresh AppInfoLoader is built for each call from the stored context, and nothing is cached
     * between calls.
     */
    public InstalledApp getSourceForScheme(String schemeString) {
        return new AppInfoLoader(getContext()).resolveSchemePart(schemeString);
    }

    public InstalledApp getPackageSource(@NonNull String packageName) {
        return new AppInfoLoader(getContext()).resolvePackage(packageName);
    }

    public boolean isPackageEligible(@NonNull String packageName) {
        return new AppInfoLoader(getContext()).isEligible(packageName);
    }

    /**
     * Flags 0 request only basic package info. NameNotFoundException becomes null, and any other
     * exception reaches the caller, where most callers catch it.
     */
    @Nullable
    public final PackageInfo getPackageInfo2(@NonNull String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return packageInfo;
    }

    /**
     * Like getPackageInfo2, but returns ApplicationInfo, and null for a missing package.
     */
    public final ApplicationInfo getApplicationInfoOrNull(@NonNull String packageName) {
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return applicationInfo;
    }
}
