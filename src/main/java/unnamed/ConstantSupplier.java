/*
 * Provider and Dagger Lazy that returns the value given at construction on every get.
 */
package unnamed;

import dagger.Lazy;

public final class ConstantSupplier<T> implements javax.inject.Provider<T>, Lazy<T> {

    static {
        new ConstantSupplier<>(null);
    }

    public final T value;

    public ConstantSupplier(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        return value;
    }

    /**
     * of rejects null through Dagger's precondition check, while the public constructor accepts
     * null.
     */
    public static <T> javax.inject.Provider<T> of(T instance) {
        return new ConstantSupplier<>(dagger.internal.Preconditions.checkNotNull(instance, "instance cannot be null"));
    }
}
