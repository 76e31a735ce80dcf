package unnamed;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FormDataKeyFactory implements Provider<byte[]> {
  public static byte[] provideBytes() {
    // Passes the module's key bytes through a non-null check before returning them.
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppProvidersModule.provideKeyBytes());
  }

  @Override
  public byte[] get() {
    return provideBytes();
  }
}
