package unnamed;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

/**
 * Generated provider; it throws if the config module returns null.
 */
@DaggerGenerated
public final class ConfigModule_ApplicationStateSourceFactory {
  public static AppSettings2 provide(ConfigModule instance, ConfigLoader configSource) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideConfigService(configSource));
  }
}
