/*
 * Passes upstream items to ElementAtSubscriber, which counts them, forwards only the one at
 * position index and then completes. If the source completes first, the subscriber emits
 * defaultValue when it is non-null. When it is null and throwOnEmpty is set, it signals
 * NoSuchElementException; otherwise it completes empty. Once a terminal event has been sent, the
 * done flag keeps every later signal from reaching downstream.
 */
package unnamed;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.NoSuchElementException;

/**
 * Signals only the element at index {@code index} or a default item if the index is out of
 * bounds.
 *
 * @param <T> the value type
 */
public final class ElementAtOperator<T> extends AbstractStreamOperator<T, T> {
    public final long index;

    public final T defaultValue;

    public final boolean throwOnEmpty;

    public ElementAtOperator(StreamSource<T> source, long index, T defaultValue, boolean throwOnEmpty) {
        super(source);
        this.index = index;
        this.defaultValue = defaultValue;
        this.throwOnEmpty = throwOnEmpty;
    }

    @Override
    public void subscribeActual(StreamObserver<? super T> t) {
        source.subscribe(new ElementAtSubscriber<>(t, index, defaultValue, throwOnEmpty));
    }

    public static final class ElementAtSubscriber<T> implements StreamObserver<T>, RefreshableState {

        public final StreamObserver<? super T> downstream;

        public final long index;

        public final T defaultValue;

        public final boolean throwOnEmpty;

        /**
         * Set once in onSubscribe. Downstream isReady and refresh calls are forwarded to it.
         */
        public RefreshableState upstream;

        /**
         * Counts items skipped so far. It is compared with index before it is incremented, so
         * positions are zero-based.
         */
        public long count;

        public boolean done;

        public ElementAtSubscriber(StreamObserver<? super T> actual, long index, T defaultValue, boolean throwOnEmpty) {
            this.downstream = actual;
            this.index = index;
            this.defaultValue = defaultValue;
            this.throwOnEmpty = throwOnEmpty;
        }

        @Override
        public void onError(Throwable e) {
            // A terminal signal that arrives after done goes to the global RxJavaPlugins error
            // handler instead of downstream.
            if (done) {
                RxJavaPlugins.onError(e);
                return;
            }
            done = true;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;

            T v = defaultValue;
            if (v == null && throwOnEmpty) {
                downstream.onError(new NoSuchElementException());
            } else {
                if (v != null) {
                    downstream.onNext(v);
                }
                downstream.onComplete();
            }
        }

        @Override
        public void onSubscribe(RefreshableState d) {
            // UpstreamChecks.validate decides whether d may be stored. Only then is this
            // subscriber passed downstream as its handle.
            if (UpstreamChecks.validate(upstream, d)) {
                upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public boolean isReady() {
            return upstream.isReady();
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            long c = count;
            // Example with index 2: items a and b raise count to 1 and then 2, and item c matches,
            // so c is emitted and the stream completes.
            if (c == index) {
                done = true;
                // Upstream is refreshed before the item is emitted. Any later onNext calls are
                // ignored because done is already set.
                upstream.refresh();
                downstream.onNext(t);
                downstream.onComplete();
                return;
            }
            count = c + 1;
        }

        @Override
        public void refresh() {
            upstream.refresh();
        }
    }
}
