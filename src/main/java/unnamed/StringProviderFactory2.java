/*
 * Dagger factory that returns the string from StringModule.provideValue, failing if it is null.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class StringProviderFactory2 implements Provider<String> {
    public static String provideString() {
        // Throws NullPointerException if the module returns null, since a provides method may not
        // yield null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(StringModule.provideValue());
    }
}
