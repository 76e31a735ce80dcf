package unnamed;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class LicenseHiltViewModelKey implements Provider<String> {
  public static String provide() {
    // Fails if the module returns null instead of passing null on.
    return dagger.internal.Preconditions.checkNotNullFromProvides(LicenseHiltViewModelKeyModule.provideKey());
  }

  @Override
  public String get() {
    return provide();
  }
}
