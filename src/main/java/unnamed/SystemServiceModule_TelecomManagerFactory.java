package unnamed;

import android.content.Context;
import android.telecom.TelecomManager;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SystemServiceModule_TelecomManagerFactory {
  /**
   * Fails at injection time if the module returns null.
   */
  public static TelecomManager provide(SystemServiceModule instance, Context context) {
      return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTelecomManager(context));
  }
}
