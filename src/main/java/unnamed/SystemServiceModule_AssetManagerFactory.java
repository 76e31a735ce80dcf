/*
 * Static Dagger provision that has the module build the AssetManager from the given Context and
 * fails if it is null.
 */
package unnamed;

import android.content.res.AssetManager;
import android.content.Context;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SystemServiceModule_AssetManagerFactory {
    public static AssetManager provide(SystemServiceModule instance, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAssetManager(context));
    }
}
