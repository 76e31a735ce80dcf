package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

/**
 * Factory that builds AccountRepository2 from an app context provider and a config provider.
 */
@DaggerGenerated
public final class ProvidesFactory2 implements InstanceFactory<AccountRepository2> {
  public static AccountRepository2 newInstance(AppContextProvider appContext, ConfigProvider config) {
    return new AccountRepository2(appContext, config);
  }
}
