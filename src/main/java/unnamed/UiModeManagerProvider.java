package unnamed;

import android.app.UiModeManager;
import android.content.Context;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class UiModeManagerProvider implements Provider2<UiModeManager> {
  public static UiModeManager provideUiModeManager(SystemServiceModule instance,
      Context context) {
    // Delegates to the module's provideUiModeManager and returns what IntegerConverter.d gives
    // back.
    return IntegerConverter.d(instance.provideUiModeManager(context));
  }
}
