package unnamed;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class LoggerFactory implements Provider4<ResultListener3> {
  /**
   * A null logger from the module raises an error instead of being returned.
   */
  public static ResultListener3 provideLogger(LoggerModule instance,
      EventDispatcher2 loggerApi) {
    return Preconditions2.checkNotNullFromProvides(instance.provideLogger(loggerApi));
  }
}
