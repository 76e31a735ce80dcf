/*
 * Builds a bare CallFilterStatus whose provider fields are still null.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CallFilterStatus_Factory {
  public static CallFilterStatus newInstance() {
    return new CallFilterStatus();
  }
}
