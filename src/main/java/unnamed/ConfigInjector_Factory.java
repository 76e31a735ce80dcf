package unnamed;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ConfigInjector_Factory {
  /**
   * Creates a fresh ConfigInjector on each call; its fields are set afterwards by the component.
   */
  public static ConfigInjector newInstance() {
    return new ConfigInjector();
  }
}
