package unnamed;

import android.content.Context;
import android.media.AudioManager;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AudioManagerFactory implements Provider4<AudioManager> {
  /**
   * Delegates to the module and passes the Context through unchanged.
   */
  public static AudioManager provideAudioManager(SystemServiceModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAudioManager(context));
  }
}
