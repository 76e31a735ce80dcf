package unnamed;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class StringFactory2 implements Provider<String> {
    public static String fromSessionId(CommonModule commonModule) {
        // Throws if the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(commonModule.provideBuildVersion());
    }
}
