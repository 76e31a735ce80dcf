/*
 * Generated static provider that obtains the BootMode from the module and fails if the module
 * returns null.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ModuleProvisionFactory implements Provider<BootMode> {
  public static BootMode provide(BootModeModule instance, InitMode imode) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBootMode(imode));
  }
}
