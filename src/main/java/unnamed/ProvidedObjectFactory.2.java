package unnamed;

public final class ProvidedObjectFactory implements Factory<Clock2> {
  /**
   * Stateless, so create() always returns this one instance.
   */
  public static final ProvidedObjectFactory INSTANCE = new ProvidedObjectFactory();

  @Override
  public Clock2 get() {
    return provideNonNull();
  }

  public static ProvidedObjectFactory create() {
    return INSTANCE;
  }

  public static Clock2 provideNonNull() {
    // A null wall clock from ClockModule fails here with this message instead of being injected.
    return NonNullHelper.checkNotNull(ClockModule.provideWallClock(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
