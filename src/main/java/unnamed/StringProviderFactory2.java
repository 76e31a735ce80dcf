package unnamed;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class StringProviderFactory2 implements Provider2<String> {
    /**
     * Rejects a null value from the module.
     */
    public static String provideString() {
        return IntegerConverter.checkNotNull(StringModule.provideValue());
    }
}
