package unnamed;

import android.content.Context;

import dagger.internal.DaggerGenerated;

import java.io.File;

@DaggerGenerated
public final class FormDataDirectoryFactory {
  /**
   * Asks AppProvidersModule for the reports directory on each call, with no caching here.
   */
  public static File create(Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppProvidersModule.provideReportsDirectory(context));
  }
}
