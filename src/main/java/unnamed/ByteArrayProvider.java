package unnamed;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ByteArrayProvider implements Provider4<byte[]> {
  public static byte[] provideBytes() {
    // Passes the module's key bytes through a non-null check before returning them.
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppProvidersModule.provideKeyBytes());
  }
}
