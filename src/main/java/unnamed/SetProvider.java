package unnamed;

import dagger.internal.DaggerGenerated;

import java.util.Set;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetProvider implements Provider4<Set<ActivationController>> {
  // Dagger-generated; supplies the Set<ActivationController> from
  // SetBindingsModule.provideEmptySetTwo() through checkNotNullFromProvides.
  public static Set<ActivationController> provideSet() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SetBindingsModule.provideEmptySetTwo());
  }
}
