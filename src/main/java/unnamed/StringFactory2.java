package unnamed;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class StringFactory2 implements Provider2<String> {
    public static String fromSessionId(CommonModule commonModule) {
        // Throws if the module returns null.
        return NonNullHelper.checkNotNull(commonModule.provideBuildVersion());
    }
}
