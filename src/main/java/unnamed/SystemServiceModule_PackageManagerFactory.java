package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.DaggerGenerated;

/**
 * Generated factory that passes the module's package manager through after a non-null check.
 */
@DaggerGenerated
public final class SystemServiceModule_PackageManagerFactory {

    public static PackageManager provide(SystemServiceModule systemServiceModule, Context context) {
        // A null value from the module is rejected here instead of reaching injected code.
        return dagger.internal.Preconditions.checkNotNullFromProvides(systemServiceModule.providePackageManager(context));
    }

}
