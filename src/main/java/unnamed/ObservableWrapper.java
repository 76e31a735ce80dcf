package unnamed;

/**
 * Wraps a callback-based source as an observable.
 *
 * @param <T> Type of emitted value.
 */
public final class ObservableWrapper<T> extends ReactiveSingle<T> {
    public final ResultCallback17 mSource;


    /**
     * Create instance with given source.
     *
     * @param source Wrapped object.
     */
    public ObservableWrapper(ResultCallback17 source) {
        mSource = source;
    }


    @Override
    public void subscribeActual(ResultObserver<? super T> observer) {
        // Each subscriber gets its own wrapper around the observer.
        mSource.onResult(new SingleSubscriber<>(observer));
    }
}
