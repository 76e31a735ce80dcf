package unnamed;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class InjectedBindings_Factory {
  /**
   * Creates a fresh InjectedBindings on each call; its fields are set afterwards by the component.
   */
  public static InjectedBindings newInstance() {
    return new InjectedBindings();
  }
}
