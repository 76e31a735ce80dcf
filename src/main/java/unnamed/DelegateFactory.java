/*
 * A Provider that forwards get() to a delegate set once after construction, so it can be handed
 * out before that delegate exists.
 */
package unnamed;

import javax.inject.Provider;

public final class DelegateFactory<T> implements Provider<T> {
  public Provider<T> provider;

  public static <T> void setDelegate(Provider<T> delegateFactory, Provider<T> delegate) {
    dagger.internal.Preconditions.checkNotNull(delegate);
    DelegateFactory<T> asDelegateFactory = (DelegateFactory<T>) delegateFactory;
    // Only one delegate may ever be attached; a second call throws.
    if (asDelegateFactory.provider != null) {
      throw new IllegalStateException();
    }
    asDelegateFactory.provider = delegate;
  }

  @Override
  public T get() {
    Provider<T> provider = this.provider;
    if (provider == null) {
      throw new IllegalStateException();
    }
    return provider.get();
  }
}
