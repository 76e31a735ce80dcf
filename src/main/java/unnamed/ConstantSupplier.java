package unnamed;

/**
 * Provider that always returns the same value; the constructor allows null, of does not.
 */
public final class ConstantSupplier<T> implements Provider2<T>, ValueProvider3<T> {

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
     * Rejects null instances with the given message.
     */
    public static <T> Provider2<T> of(T instance) {
        return new ConstantSupplier<>(IntegerConverter.checkNotNull(instance, "instance cannot be null"));
    }
}
