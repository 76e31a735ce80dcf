package unnamed;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ApplicationStateViewModelKey implements Provider<String> {
  public static String provide() {
    // Fails if the module returns null instead of passing null on.
    return dagger.internal.Preconditions.checkNotNullFromProvides(ApplicationStateViewModelKeyModule.provideApplicationStateKey());
  }

  @Override
  public String get() {
    return provide();
  }
}
