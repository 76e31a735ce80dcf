package unnamed;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class StringProviderFactory3 implements InstanceFactory<String> {
    public static String provideString() {
        return NonNullHelper.requireNonNull(StringModule.provideStringValue());
    }
}
