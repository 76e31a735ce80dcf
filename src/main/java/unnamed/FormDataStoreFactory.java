package unnamed;

import dagger.internal.DaggerGenerated;

/**
 * Provides the RetryConfig built from the app's retry policy.
 */
@DaggerGenerated
public final class FormDataStoreFactory implements as2<RetryConfig> {
  public static RetryConfig provideConfig() {
    return zv4.d(AppProvidersModule.provideRetryPolicy());
  }
}
