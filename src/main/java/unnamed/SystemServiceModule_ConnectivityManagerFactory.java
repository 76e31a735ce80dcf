package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SystemServiceModule_ConnectivityManagerFactory {
    public static ConnectivityManager provide(SystemServiceModule systemServiceModule, Context context) {
        // A null from the module fails here, at provision time.
        return dagger.internal.Preconditions.checkNotNullFromProvides(systemServiceModule.provideConnectivityManager(context));
    }
}
