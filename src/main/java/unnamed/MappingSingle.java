/*
 * Single that runs each value from its source through a mapper before passing it downstream.
 * Subscribing wraps the downstream observer in a MapSingleObserver and hands that wrapper to the
 * source. Subscription and error signals pass through unchanged, while each onNext is mapped
 * first.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.Exceptions;
import java.util.Objects;
import io.reactivex.rxjava3.core.Single;

public final class MappingSingle<T, R> extends Single<R> {
    public final SingleOnSubscribe<? extends T> source;

    public final Mapper<? super T, ? extends R> mapper;

    public MappingSingle(SingleOnSubscribe<? extends T> source,
                         Mapper<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(ResultObserver3<? super R> observer) {
        // Each subscription gets its own wrapper, so no state is shared between subscribers.
        source.subscribe(new MapSingleObserver<>(observer, mapper));
    }

    public static final class MapSingleObserver<T, R> implements ResultObserver3<T> {
        public final ResultObserver3<? super R> downstream;

        public final Mapper<? super T, ? extends R> mapper;

        public MapSingleObserver(ResultObserver3<? super R> actual, Mapper<? super T, ? extends R> mapper) {
            this.downstream = actual;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(RefreshableState d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onNext(T t) {
            R v;
            try {
                // A null mapper result becomes a NullPointerException with this message, and it is
                // reported through onError like any other mapper failure.
                v = Objects.requireNonNull(mapper.apply(t), "The mapper function returned a null value.");
            } catch (Throwable ex) {
                // Fatal errors such as VirtualMachineError are rethrown here instead of being
                // passed downstream.
                Exceptions.throwIfFatal(ex);
                onError(ex);
                // Returning skips downstream.onNext, so the observer never receives both an error
                // and a value for the same input.
                return;
            }

            downstream.onNext(v);
        }
    }
}
