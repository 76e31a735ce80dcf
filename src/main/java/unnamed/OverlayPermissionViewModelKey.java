package unnamed;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class OverlayPermissionViewModelKey implements Provider<String> {
  /**
   * Fails if the module returns null instead of passing null on.
   */
  public static String provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(OverlayPermissionModule.provideOverlayKey());
  }

  @Override
  public String get() {
    return provide();
  }
}
