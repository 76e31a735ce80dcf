package unnamed;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class StringFactory3 implements Provider2<String> {
    /**
     * Fails through checkNotNull if the module returns null instead of passing null to injected
     * code.
     */
    public static String provide() {
        return IntegerConverter.checkNotNull(StringModule.provideString());
    }
}
