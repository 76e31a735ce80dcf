package unnamed;

import android.content.Context;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AppModule_PackageNameFactory {

    /**
     * Proxies {@link AppModule2#providePackageName(Context)}.
     */
    public static String provideDisplayName(AppModule2 instance, Context context) {
        // Exposes the provider's package name as the display name. checkNotNull rejects a null
        // result.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePackageName(context));
    }
}
