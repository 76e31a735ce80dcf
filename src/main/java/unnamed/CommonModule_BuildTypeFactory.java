/*
 * Supplies the string from CommonModule.provideBuildVersion. It needs no input other than the
 * module itself.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CommonModule_BuildTypeFactory {
    public static String provide(CommonModule commonModule) {
        // Throws if the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(commonModule.provideBuildVersion());
    }
}
