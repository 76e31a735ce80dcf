package unnamed;

public final class DelegateFactory<T> implements Provider4<T> {
  public Provider4<T> provider;

  /**
   * Links a placeholder to its real provider exactly once; a second call throws
   * IllegalStateException.
   */
  public static <T> void setDelegate(Provider4<T> delegateFactory, Provider4<T> delegate) {
    dagger.internal.Preconditions.checkNotNull(delegate);
    // The cast throws ClassCastException unless the first argument is a DelegateFactory.
    DelegateFactory<T> asDelegateFactory = (DelegateFactory<T>) delegateFactory;
    if (asDelegateFactory.provider != null) {
      throw new IllegalStateException();
    }
    asDelegateFactory.provider = delegate;
  }

  @Override
  public T get() {
    Provider4<T> provider = this.provider;
    // Throws IllegalStateException when get runs before setDelegate.
    if (provider == null) {
      throw new IllegalStateException();
    }
    return provider.get();
  }
}
