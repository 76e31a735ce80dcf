/*
 * Dagger factory that returns StringModule's provided string and throws if the module provides
 * null.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

@DaggerGenerated
public final class StringProviderFactory3 implements InstanceFactory<String> {
    public static String provideString() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(StringModule.provideStringValue());
    }
}
