package unnamed;

/**
 * Provider that obtains the value from its delegate only once and then
 * returns the stored value. The value is computed under a lock.
 */
public final class SingletonProvider2<T> implements ProviderEntry<T>, LazyProvider<T> {
    /**
     * Sentinel that tells "not yet computed" apart from any value the delegate returns, null
     * included.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile ProviderEntry<T> provider;
    public volatile Object instance = UNINITIALIZED;

    public SingletonProvider2(ProviderEntry<T> provider) {
        this.provider = provider;
    }

    /**
     * Returns a lazy provider for the delegate, or the delegate itself if it is already lazy.
     */
    @SuppressWarnings({"unchecked"})
    public static <P extends ProviderEntry<T>, T> LazyProvider<T> lazy(P delegate) {
        // Already-lazy delegates are returned as they are, not wrapped twice.
        if (delegate instanceof LazyProvider) {
            return (LazyProvider<T>) delegate;
        }
        return new SingletonProvider2<>(dagger.internal.Preconditions.checkNotNull(delegate));
    }

    /**
     * Returns a provider that stores the value returned by
     * {@code delegate}.
     */
    @SuppressWarnings({"unchecked"})
    public static <P extends ProviderEntry<T>, T> ProviderEntry<T> provider(P delegate) {
        dagger.internal.Preconditions.checkNotNull(delegate);
        // Only this class is skipped; other lazy providers still get wrapped.
        if (delegate instanceof SingletonProvider2) {
            return delegate;
        }
        return new SingletonProvider2<>(delegate);
    }

    /**
     * Throws if a value was already stored and differs from the new one;
     * otherwise returns the new value.
     */
    public static Object reentrantCheck(Object currentInstance, Object newInstance) {
        // Identity check. A recursive get() that already stored a different instance means a
        // circular dependency.
        if ((currentInstance != UNINITIALIZED) && (currentInstance != newInstance)) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning "
                    + "different results: " + currentInstance + " & " + newInstance + ". "
                    + "This is likely due to a circular dependency.");
        }
        return newInstance;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        // Double-checked locking. Both fields are volatile, so the unlocked read sees a fully
        // stored value.
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    ProviderEntry<T> provider = this.provider;
                    instance = reentrantCheck(instance, (result = provider.get()));
                    // The delegate is dropped once its value is stored. It is never read again,
                    // because instance is no longer UNINITIALIZED.
                    this.provider = null;
                }
            }
        }
        return (T) result;
    }
}
