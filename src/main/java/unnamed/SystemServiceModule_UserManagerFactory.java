/*
 * Fetches UserManager through provideUserManager; checkNotNullFromProvides throws when that
 * returns null, so injected code never receives null.
 */
package unnamed;

import android.os.UserManager;
import android.content.Context;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SystemServiceModule_UserManagerFactory {
    public static UserManager provide(SystemServiceModule instance, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUserManager(context));
    }
}
