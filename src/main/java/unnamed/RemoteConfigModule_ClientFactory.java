package unnamed;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class RemoteConfigModule_ClientFactory {
  /**
   * Fails at injection time if the module returns null.
   */
  public static WorkManager provide(RemoteConfigModule instance, Context context) {
      return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideWorkManager(context));
  }
}
