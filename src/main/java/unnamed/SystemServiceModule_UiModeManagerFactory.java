package unnamed;

import android.app.UiModeManager;
import android.content.Context;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SystemServiceModule_UiModeManagerFactory {
  public static UiModeManager provide(SystemServiceModule instance,
      Context context) {
    // Delegates to the module's provideUiModeManager and returns what IntegerConverter.d gives
    // back.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUiModeManager(context));
  }
}
