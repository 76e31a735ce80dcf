/*
 * Supplies StringProviderModule4.provideValue() statically, throwing NullPointerException if that
 * value is null.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class StringProviderFactory4 implements Provider<String> {
    public static String provide() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(StringProviderModule4.provideValue());
    }
}
