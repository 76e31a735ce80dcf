/*
 * Dagger-generated factory that returns the library name from NativeInitModule. It fails through
 * Dagger's not-null check if that method returns null.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DecodedStringFactory implements Provider<String> {
  public static String createDecodedString(NativeInitModule nativeInitModule) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(nativeInitModule.provideLibraryName());
  }
}
