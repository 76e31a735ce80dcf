package unnamed;

import dagger.internal.DaggerGenerated;

import java.util.Set;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetProvider implements Provider2<Set<ActivationController>> {
  // Dagger-generated; supplies the Set<ActivationController> from
  // SetBindingsModule.provideEmptySetTwo() through checkNotNullFromProvides.
  public static Set<ActivationController> provideSet() {
    return IntegerConverter.checkNotNullFromProvides(SetBindingsModule.provideEmptySetTwo());
  }
}
