/*
 * Creates AntivirusFacade by its empty constructor; injected fields stay unset.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AntivirusFacade_Factory {
  public static AntivirusFacade newInstance() {
    return new AntivirusFacade();
  }
}
