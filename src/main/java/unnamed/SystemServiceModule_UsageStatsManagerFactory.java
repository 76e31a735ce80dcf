package unnamed;

import android.app.usage.UsageStatsManager;
import android.content.Context;

import dagger.internal.DaggerGenerated;

/**
 * Generated provider that resolves UsageStatsManager through the system service module.
 */
@DaggerGenerated
public final class SystemServiceModule_UsageStatsManagerFactory {
  public static UsageStatsManager provide(SystemServiceModule instance,
      Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUsageStatsManager(context));
  }
}
