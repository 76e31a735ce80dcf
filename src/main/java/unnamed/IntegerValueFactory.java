package unnamed;

import android.content.Context;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class IntegerValueFactory implements Provider2<Integer> {
    public static Integer resolveInteger(AppModule2 appModule2, Context context) {
        // Fails fast if the module yields a null target API level.
        return NonNullHelper.checkNotNull(appModule2.provideTargetApiLevel(context));
    }
}
