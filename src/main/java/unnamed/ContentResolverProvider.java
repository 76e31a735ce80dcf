package unnamed;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ContentResolverProvider implements Provider4<ContentResolver> {
  /**
   * Fails with an error if the module returns null, so this never provides a null ContentResolver.
   */
  public static ContentResolver provideContentResolver(SystemServiceModule module,
      Context context) {
    return NullChecks.checkNotNullFromProvides(module.getContentResolver(context));
  }
}
