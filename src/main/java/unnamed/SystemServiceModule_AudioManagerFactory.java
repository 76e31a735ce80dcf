package unnamed;

import android.content.Context;
import android.media.AudioManager;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SystemServiceModule_AudioManagerFactory {
  /**
   * Delegates to the module and passes the Context through unchanged.
   */
  public static AudioManager provide(SystemServiceModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAudioManager(context));
  }
}
