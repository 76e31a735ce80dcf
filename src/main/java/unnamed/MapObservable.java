/*
 * Applies a mapping function to each item an observable emits. subscribeActual wraps the
 * downstream observer in a MapSubscriber and subscribes that wrapper to the source. MapSubscriber
 * maps items pushed through onNext, and when sourceMode is set it instead maps items as the
 * downstream pulls them through poll.
 */
package unnamed;

import io.reactivex.rxjava3.annotations.Nullable;

import java.util.Objects;

public final class MapObservable<T, U> extends AbstractObservableWithUpstream<T, U> {
    public final Function<? super T, ? extends U> mapper;

    public MapObservable(ObservableSource<T> source, Function<? super T, ? extends U> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(Observer<? super U> t) {
        source.subscribe(new MapSubscriber<>(t, mapper));
    }

    public static final class MapSubscriber<T, U> extends BasicFuseableObserver<T, U> {
        public final Function<? super T, ? extends U> mapper;

        public MapSubscriber(Observer<? super U> actual, Function<? super T, ? extends U> mapper) {
            super(actual);
            this.mapper = mapper;
        }

        @Override
        public void onNext(T t) {
            // Items arriving after the terminal done flag is set are ignored.
            if (done) {
                return;
            }

            // In this mode the pushed item is not used: a null onNext tells downstream to pull,
            // and poll then applies the mapper.
            if (sourceMode != 0) {
                downstream.onNext(null);
                return;
            }

            U v;

            try {
                // A null mapper result becomes a NullPointerException and is handled like any
                // other mapper failure, so fail is called and nothing is emitted.
                v = Objects.requireNonNull(mapper.apply(t), "The mapper function returned a null value.");
            } catch (Throwable ex) {
                fail(ex);
                return;
            }
            downstream.onNext(v);
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveBoundaryFusion(mode);
        }

        @Override
        @Nullable
        public U poll() throws Throwable {
            T t = qd.poll();
            // An empty poll yields null without calling the mapper, and a mapper failure or null
            // result is thrown to the caller rather than passed to fail.
            return t != null ? Objects.requireNonNull(mapper.apply(t), "The mapper function returned a null value.") : null;
        }
    }
}
