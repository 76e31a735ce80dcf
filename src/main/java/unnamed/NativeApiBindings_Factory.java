/*
 * Builds a NativeApiBindings with its no-argument constructor; its two lazy fields are set by
 * NativeApiBindings_MembersInjector.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class NativeApiBindings_Factory {
  public static NativeApiBindings newInstance() {
    return new NativeApiBindings();
  }
}
