package unnamed;

import android.content.Context;
import android.telecom.TelecomManager;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class TelecomManagerFactory implements Provider4<TelecomManager> {
  /**
   * Fails at injection time if the module returns null.
   */
  public static TelecomManager provideTelecomManager(SystemServiceModule instance, Context context) {
      return dagger.internal.Preconditions.checkNotNullFromProvides(instance.telecomManager(context));
  }
}
