/*
 * Dagger provider for a set of ActivationController. It passes the result of
 * SetBindingsModule.provideEmptySetTwo through checkNotNullFromProvides, so a null result throws
 * instead of being returned.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

import java.util.Set;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetProvider implements Provider<Set<ActivationController>> {
  public static Set<ActivationController> provideSet() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SetBindingsModule.provideEmptySetTwo());
  }

  @Override
  public Set<ActivationController> get() {
    return provideSet();
  }
}
