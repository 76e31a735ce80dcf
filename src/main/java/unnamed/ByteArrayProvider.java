package unnamed;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ByteArrayProvider implements Provider2<byte[]> {
  public static byte[] provideBytes() {
    // Passes the module's key bytes through a non-null check before returning them.
    return NonNullHelper.requireNonNull(AppProvidersModule.provideKeyBytes());
  }
}
