/*
 * Lazily creates one shared PackageManagerWrapper: the static getInstance delegates to the holder
 * instance, whose synchronized createInstance builds the wrapper on the first call and returns
 * that same object on every later call.
 */
package unnamed;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import androidx.annotation.VisibleForTesting;

@KeepForSdk
public class AppInstanceProvider {

    @KeepForSdk
    @RecentlyNonNull
    public static PackageManagerWrapper getInstance(@RecentlyNonNull Context context) {
        return holder.createInstance(context);
    }

    public static AppInstanceProvider holder = new AppInstanceProvider();

    @Nullable public PackageManagerWrapper sharedInstance = null;

    @VisibleForTesting
    public final synchronized PackageManagerWrapper createInstance(Context context) {
        if (sharedInstance == null) {
            // Prefers the application context and falls back to the passed context only when
            // getApplicationContext returns null.
            Context context2 = (context.getApplicationContext() != null) ? context.getApplicationContext() : context;
            sharedInstance = new PackageManagerWrapper(context2);
        }
        return sharedInstance;
    }
}
