/*
 * Caches the app's own version code, queried from the package manager on first use and returned on
 * later calls.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageVersionCache {
    public static final TagLogger LOG = new TagLogger("PackageStateCache");
    public final Context context;
    /**
     * -1 means not yet loaded. A failed lookup leaves it at -1, so the next call retries and the
     * caller receives -1.
     */
    public int cachedVersion = -1;

    public PackageVersionCache(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that concurrent first calls do one lookup and every caller then reads the
     * stored value.
     */
    public final synchronized int getVersionCode() {
        if (this.cachedVersion == -1) {
            try {
                PackageManager packageManager = context.getPackageManager();
                this.cachedVersion = packageManager.getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                LOG.error("The current version of the app could not be retrieved");
            }
        }
        return this.cachedVersion;
    }
}
