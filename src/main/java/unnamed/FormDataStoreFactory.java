package unnamed;

import dagger.internal.DaggerGenerated;

/**
 * Provides the RetryConfig built from the app's retry policy.
 */
@DaggerGenerated
public final class FormDataStoreFactory {
  public static okhttp3.OkHttpClient provideConfig() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppProvidersModule.provideRetryPolicy());
  }
}
