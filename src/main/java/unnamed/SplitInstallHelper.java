/*
 * Builds a tagged log once at class load, and construction only queries the package name.
 */
package unnamed;

import android.content.Context;

public final class SplitInstallHelper {
    static {
        new SplitInstallLog("SplitInstallInfoProvider");
    }

    public SplitInstallHelper(Context context) {
        context.getPackageName();
    }
}
