package unnamed;

import android.content.Context;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AppModule_TargetSdkFactory {
    public static Integer resolveInteger(AppModule2 appModule2, Context context) {
        // Fails fast if the module yields a null target API level.
        return dagger.internal.Preconditions.checkNotNullFromProvides(appModule2.provideTargetApiLevel(context));
    }
}
