package unnamed;

import java.util.Objects;

/**
 * Base class to build custom reactive flows.
 *
 * @param <T> upstream value.
 * @param <R> result value.
 */
public abstract class UpstreamObservable<T, R> extends ReactiveStream<R> {

    public final ReactiveStream<T> source;

    /**
     * Constructs object with given source.
     *
     * @param source Given source being used to build
     *               chain with subscribing to it.
     */
    public UpstreamObservable(ReactiveStream<T> source) {
        // Failing here means a null source is caught at construction rather than at subscription.
        this.source = Objects.requireNonNull(source, "source is null");
    }
}
