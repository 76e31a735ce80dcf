/*
 * Returns the library name from NativeInitModule.provideLibraryName, failing instead of returning
 * null.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class NativeCallbacksModule_LogLevelFactory {
  public static String provide(NativeInitModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLibraryName());
  }
}
