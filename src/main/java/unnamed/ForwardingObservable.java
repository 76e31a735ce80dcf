package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.SafeObserver;

/**
 * Observable that hands each subscribing observer, wrapped in a {@link SafeObserver}, to its source.
 *
 * @param <T> the value type
 */
public final class ForwardingObservable<T> extends Observable<T> {

    /**
     * Receives each subscriber wrapped in a SafeObserver.
     */
    public final ResultCallback17 source;

    public ForwardingObservable(ResultCallback17 source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // A new wrapper is made for every subscription, so subscribers do not share one.
        source.onResult(new SafeObserver<>(observer));
    }
}
