package unnamed;

import dagger.internal.DaggerGenerated;

/**
 * Generated provider; it throws if the config module returns null.
 */
@DaggerGenerated
public final class ProvidesStatusServiceFactory implements Provider2<AppSettings2> {
  public static AppSettings2 provideStatusService(ConfigModule instance, ConfigSource configSource) {
    return IntegerConverter.requireNonNull(instance.provideConfigService(configSource));
  }
}
