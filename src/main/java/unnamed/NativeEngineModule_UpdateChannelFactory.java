/*
 * Returns NativeEngineModule's role set, which holds only BROWSER. A null result fails the check.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

import java.util.Set;

@DaggerGenerated
public final class NativeEngineModule_UpdateChannelFactory {
  public static Set<ShareTarget> provide(NativeEngineModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBrowserRoles());
  }
}
