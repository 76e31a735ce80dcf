/*
 * Provider that makes a fresh ProvidedObject on each get, shared through the single INSTANCE that
 * create returns. provideNonNull passes ClockModule's wall clock through Dagger's null check,
 * which throws with the given message on null.
 */
package unnamed;

import javax.inject.Provider;
import com.google.android.datatransport.runtime.time.Clock;

public final class ProvidedObjectFactory implements Provider {
  public static final ProvidedObjectFactory INSTANCE = new ProvidedObjectFactory();

  @Override
  public final Object get() {
    return newInstance();
  }

  public static ProvidedObject newInstance() {
    return new ProvidedObject();
  }

  public static ProvidedObjectFactory create() {
    return INSTANCE;
  }

  public static Clock provideNonNull() {
    return dagger.internal.Preconditions.checkNotNull(ClockModule.provideWallClock(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
