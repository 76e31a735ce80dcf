package unnamed;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SystemServiceModule_ContentResolverFactory {
  /**
   * Fails with an error if the module returns null, so this never provides a null ContentResolver.
   */
  public static ContentResolver provide(SystemServiceModule module,
      Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideContentResolver(context));
  }
}
