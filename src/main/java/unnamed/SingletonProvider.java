/*
 * Provides CacheConfig from CoreModule's default instance through one shared provider, failing
 * with the given message when that instance is null.
 */
package unnamed;

import javax.inject.Provider;

public final class SingletonProvider implements Provider<CacheConfig> {
  public static final SingletonProvider INSTANCE = new SingletonProvider();

  @Override
  public CacheConfig get() {
    return provideValue();
  }

  public static CacheConfig provideValue() {
    return ProvisionChecks.checkNotNull(CoreModule.provideDefaultInstance(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SingletonProvider getInstance() {
    return INSTANCE;
  }
}
