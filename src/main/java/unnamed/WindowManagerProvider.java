package unnamed;

import android.content.Context;
import android.view.WindowManager;

import dagger.internal.DaggerGenerated;

/**
 * Static factory used by the component to supply the window manager.
 */
@DaggerGenerated
public final class WindowManagerProvider implements Provider4<WindowManager> {
  public static WindowManager provideWindowManager(SystemServiceModule instance,
      Context applicationContext) {
    // A null service result fails here rather than being injected.
    return ProvidesChecks.checkNotNull2(instance.getSystemService(applicationContext));
  }
}
