package unnamed;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class OverlayKeyProvider implements Provider2<String> {
  /**
   * Converts the module's overlay key into its string form.
   */
  public static String createOverlayKey() {
    return IntegerConverter.convert(OverlayPermissionModule.provideOverlayKey());
  }
}
