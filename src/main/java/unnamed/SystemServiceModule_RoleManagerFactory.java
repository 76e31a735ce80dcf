package unnamed;

import android.app.role.RoleManager;
import android.content.Context;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SystemServiceModule_RoleManagerFactory {

    /**
     * Fails if the module returns no RoleManager, instead of passing null into injection.
     */
    public static RoleManager provide(SystemServiceModule instance, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRoleManager(context));
    }
}
