/*
 * Supplies Hilt with app-wide values taken from the application context and the package manager:
 * the target API level, the build version code, the cache and files directories and the package
 * name. Each value is bound under a qualifier annotation, so consumers ask for the qualifier
 * rather than the raw type. The version-code provider depends on the package-name binding declared
 * in this same module.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.quanorix.next.hilt.qualifier.BuildVersionCode;
import com.quanorix.next.hilt.qualifier.CacheDirectory;
import com.quanorix.next.hilt.qualifier.FilesDirectory;
import com.quanorix.next.hilt.qualifier.PackageName;
import com.quanorix.next.hilt.qualifier.TargetApiLevel;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;

import java.io.File;

/**
 * Installed in the singleton component, so these bindings come from the application context rather
 * than from any activity.
 */
@dagger.Module
@InstallIn(dagger.hilt.components.SingletonComponent.class)
public class AppModule2 {

    @TargetApiLevel
    @Provides
    @NonNull
    public Integer provideTargetApiLevel(@ApplicationContext Context context) {
        // Reads the targetSdkVersion from the manifest, not the API level of the device the app
        // runs on.
        return context.getApplicationInfo().targetSdkVersion;
    }

    /**
     * Looks up this package's own version code through the package manager, using the qualified
     * package-name binding.
     */
    @BuildVersionCode
    @Provides
    @NonNull
    public Integer provideBuildVersionCode(PackageManager packageManager, @PackageName String packageName) {
        Integer num;
        try {
            num = packageManager.getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // On NameNotFoundException the failure is logged, and this method returns null rather
            // than a version code.
            ActivityLogger.instance().tag(AppModule2.class).cause(e).log("${888}");
            num = null;
        }
        return num;
    }

    /**
     * Returns the app-private cache directory, which the system may clear when storage is low.
     */
    @CacheDirectory
    @Provides
    @NonNull
    public File provideCacheDirectory(@ApplicationContext Context context) {
        return context.getCacheDir();
    }

    @FilesDirectory
    @Provides
    @NonNull
    public File provideFilesDirectory(@ApplicationContext Context context) {
        return context.getFilesDir();
    }

    /**
     * This binding is what provideBuildVersionCode receives as its package name.
     */
    @PackageName
    @Provides
    @NonNull
    public String providePackageName(@ApplicationContext Context context) {
        return context.getPackageName();
    }

}
