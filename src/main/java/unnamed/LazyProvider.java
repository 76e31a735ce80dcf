/*
 * Wraps a provider so its value is computed at most once and then cached, using double-checked
 * locking.
 */
package unnamed;

public class LazyProvider<T> implements Provider<T> {

    public static final Object UNINITIALIZED = new Object();

    public volatile Object value = UNINITIALIZED;
    public volatile Provider<T> provider;

    public LazyProvider(Provider<T> provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        // The first volatile read avoids locking once the value is set. The second check inside
        // the lock stops two threads that both saw UNINITIALIZED from calling the provider twice.
        Object result = value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = value;
                if (result == UNINITIALIZED) {
                    value = result = provider.get();
                    // The delegate is dropped after use. A null result is cached too, since only
                    // the UNINITIALIZED sentinel triggers a call.
                    provider = null;
                }
            }
        }
        return (T) result;
    }

}
