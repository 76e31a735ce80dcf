/*
 * Dagger-generated provider for the String from StringModule; it fails if the module returns null.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class StringFactory3 implements Provider<String> {
    public static String provide() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(StringModule.provideString());
    }
}
