/*
 * Resolves absolute paths to the app's internal and external storage directories through Android's
 * Context and Environment APIs. When a platform call throws or gives nothing usable, it falls back
 * to a conventional path built from the package name. Static helpers take a Context explicitly,
 * and the instance methods pass them the injected application context. Errors are logged through
 * ActivityLogger and never rethrown. externalStorageRoot, getExternalStoragePath and
 * getDatabasePath can return null, while the other path getters return a string.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.NonNull;

import dagger.hilt.android.qualifiers.ApplicationContext;

import java.io.File;

import javax.inject.Inject;

public class StoragePaths implements HiltScreenComponent {
    @NonNull
    public final Context appContext;

    @Inject
    public StoragePaths(@NonNull @ApplicationContext Context context) {
        this.appContext = context;
    }

    public static String externalStorageRoot() {
        String str = null;
        try {
            String externalStorageState = Environment.getExternalStorageState();
            // Both read-write and read-only mounts count as usable; any other state leaves the
            // result null without querying the directory.
            if ("mounted".equals(externalStorageState) || "mounted_ro".equals(externalStorageState)) {
                str = getExternalStoragePath();
            }
        } catch (Throwable th) {
            ActivityLogger.getInstance().forClass(StoragePaths.class).withThrowable(th).error("${1181}");
        }
        return str;
    }

    @SuppressLint({"SdCardPath"})
    public static String externalFilesDirPath(Context context, String str) {
        String str2 = "";
        try {
            // A null type asks for the root of the app-specific external files directory rather
            // than a subfolder.
            File externalFilesDir = context.getExternalFilesDir(str);
            if (externalFilesDir != null) {
                str2 = externalFilesDir.getAbsolutePath();
            }
        } catch (Throwable th) {
            ActivityLogger.getInstance().forClass(StoragePaths.class).withThrowable(th).error("${1176}");
        }
        // Blank here means the platform gave no directory or threw. For package "pkg" and type
        // "logs" the fallback is "/sdcard/Android/data/pkg/files/logs".
        if (StringUtils.isBlank(str2)) {
            try {
                String format = StringUtils.format("/sdcard/Android/data/%s/files", context.getPackageName());
                if (str != null) {
                    format = format + File.separator + str;
                }
                return format;
            } catch (Throwable th2) {
                // If building the fallback throws, execution continues and the still-empty string
                // is returned.
                ActivityLogger.getInstance().forClass(StoragePaths.class).withThrowable(th2).error("${1177}");
            }
        }
        return str2;
    }

    @SuppressLint({"SdCardPath"})
    public static String filesDirPath(Context context) {
        String str = null;
        try {
            File filesDir = context.getFilesDir();
            if (filesDir != null) {
                str = filesDir.getAbsolutePath();
            }
        } catch (Throwable th) {
            ActivityLogger.getInstance().forClass(StoragePaths.class).withThrowable(th).error("${1175}");
        }
        // For package "pkg" a failed lookup yields "/data/data/pkg/files".
        return StringUtils.isBlank(str) ? StringUtils.format("/data/data/%s/files", context.getPackageName()) : str;
    }

    public static String getExternalStoragePath() {
        String str;
        try {
            // The path is canonicalised, unlike the other getters, which return absolute paths.
            str = FileUtils.getCanonicalPathOrEmpty(Environment.getExternalStorageDirectory());
        } catch (Throwable th) {
            ActivityLogger.getInstance().forClass(StoragePaths.class).withThrowable(th).error("${1180}");
            str = null;
        }
        return str;
    }

    public String getExternalFilesDir(String str) {
        return externalFilesDirPath(this.appContext, str);
    }

    @SuppressLint({"SdCardPath"})
    public String dataDirPath() {
        String str = null;
        // Context.getDataDir exists only from API 24, so older devices always take the fallback
        // below.
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                File dataDir = this.appContext.getDataDir();
                if (dataDir != null) {
                    str = dataDir.getAbsolutePath();
                }
            } catch (Throwable th) {
                ActivityLogger.getInstance().forClass(StoragePaths.class).withThrowable(th).error("${1178}");
            }
        }
        // For package "pkg" the fallback is "/data/data/pkg", the parent of the files and cache
        // fallbacks.
        return StringUtils.isBlank(str) ? StringUtils.format("/data/data/%s", this.appContext.getPackageName()) : str;
    }

    /**
     * The app's data directory, the root of its internal storage.
     */
    public String getBaseFolder() {
        return dataDirPath();
    }

    @SuppressLint({"SdCardPath"})
    public String getFilesPath() {
        return filesDirPath(this.appContext);
    }

    @SuppressLint({"SdCardPath"})
    public String getCachePath() {
        String str = null;
        try {
            File cacheDir = this.appContext.getCacheDir();
            if (cacheDir != null) {
                str = cacheDir.getAbsolutePath();
            }
        } catch (Throwable th) {
            ActivityLogger.getInstance().forClass(StoragePaths.class).withThrowable(th).error("${1179}");
        }
        // For package "pkg" the fallback is "/data/data/pkg/cache".
        return StringUtils.isBlank(str) ? StringUtils.format("/data/data/%s/cache", this.appContext.getPackageName()) : str;
    }

    public String getDatabasePath(String str) {
        String absolutePath;
        try {
            // The result is dereferenced directly, so any exception, including one from a null
            // return, is logged and turned into a null path.
            absolutePath = this.appContext.getDatabasePath(str).getAbsolutePath();
        } catch (Throwable th) {
            ActivityLogger.getInstance().forClass(StoragePaths.class).withThrowable(th).error("${1182}");
            absolutePath = null;
        }
        return absolutePath;
    }

    public boolean isExternalFilesAvailable() {
        return getExternalFilesDir(null) != null;
    }
}
