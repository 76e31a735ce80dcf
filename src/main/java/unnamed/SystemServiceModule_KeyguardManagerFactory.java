/*
 * Static Dagger provision that gets the KeyguardManager from the module for the given Context and
 * rejects a null result.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SystemServiceModule_KeyguardManagerFactory {
    public static KeyguardManager provide(SystemServiceModule instance, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideKeyguardManager(context));
    }
}
