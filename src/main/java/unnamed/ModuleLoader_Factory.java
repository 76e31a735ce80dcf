/*
 * Builds a ModuleLoader with its no-argument constructor; its moduleRegistry field is set
 * separately by the members injector.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ModuleLoader_Factory {
  public static ModuleLoader newInstance() {
    return new ModuleLoader();
  }
}
