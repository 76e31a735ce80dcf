package unnamed;

import android.app.role.RoleManager;
import android.content.Context;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class RoleManagerFactory implements Provider4<RoleManager> {

    /**
     * Fails if the module returns no RoleManager, instead of passing null into injection.
     */
    public static RoleManager provideRoleManager(SystemServiceModule instance, Context context) {
        return ProvisionChecks.checkNotNull(instance.getRoleManager(context));
    }
}
