/*
 * Dagger factory method that asks LoggerModule for a logger built from the given EventDispatcher2,
 * and throws if the module returns null.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class LoggerFactory {
  public static ResultListener3 provideLogger(LoggerModule instance,
      EventDispatcher2 loggerApi) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLogger(loggerApi));
  }
}
