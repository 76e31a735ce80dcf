package unnamed;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

/**
 * Generated provider; it throws if the config module returns null.
 */
@DaggerGenerated
public final class ProvidesStatusServiceFactory implements Provider<AppSettings2> {
  public static AppSettings2 provideStatusService(ConfigModule instance, ConfigSource configSource) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideConfigService(configSource));
  }
}
