/*
 * Relays items from a source to one downstream observer, requesting everything from upstream and
 * counting downstream demand itself. Each subscription creates a PassthroughSubscriber that
 * requests Long.MAX_VALUE upstream and stores downstream requests in its own AtomicLong value. It
 * emits an item only while that count is positive and turns an item that arrives without demand
 * into an error. A done flag blocks delivery after the first terminal signal.
 */
package unnamed;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicLong;

public final class PassthroughFlowable<T> extends UpstreamObservable<T, T> {

    public PassthroughFlowable(Publisher<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(Observer2<? super T> s) {
        source.subscribe(new PassthroughSubscriber<T>(s));
    }

    public static final class PassthroughSubscriber<T>
            extends AtomicLong
            implements ReactiveSubscriber<T>, DemandControl {

        public final Observer2<? super T> downstream;

        public DemandControl upstream;

        public boolean done;

        public PassthroughSubscriber(Observer2<? super T> actual) {
            this.downstream = actual;
        }

        @Override
        public void onError(Throwable t) {
            // A second error is sent to the global RxJavaPlugins handler, because downstream has
            // already received a terminal signal.
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            downstream.onComplete();
        }

        @Override
        public void cancel() {
            upstream.cancel();
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            // Example: after request(2), two items pass and the count falls to zero; a third item
            // ends the stream with an ApplicationException instead of being buffered.
            if (get() != 0) {
                downstream.onNext(t);
                RequestCounter.subtractCapped(this, 1);
            } else {
                onError(new ApplicationException("could not emit value due to lack of requests"));
            }
        }

        @Override
        public void onSubscribe(DemandControl s) {
            // The subscriber hands itself downstream before asking for everything upstream, so
            // downstream's requests go into this counter and are never forwarded to the source.
            if (SubscriptionUtils.setOnce(this.upstream, s)) {
                this.upstream = s;

                downstream.onSubscribe(this);

                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void request(long n) {
            if (SubscriptionUtils.validate(n)) {
                RequestCounter.addCapped(this, n);
            }
        }
    }
}
