package unnamed;

import android.content.Context;
import android.view.WindowManager;

import dagger.internal.DaggerGenerated;

/**
 * Static factory used by the component to supply the window manager.
 */
@DaggerGenerated
public final class SystemServiceModule_WindowManagerFactory {
  public static WindowManager provide(SystemServiceModule instance,
      Context applicationContext) {
    // A null service result fails here rather than being injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideWindowManager(applicationContext));
  }
}
