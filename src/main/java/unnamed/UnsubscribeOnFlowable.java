/*
 * Each downstream subscriber is wrapped in an UnsubscribeOnSubscriber that passes items, errors,
 * completion and requests straight through. On cancel, the wrapper flips its AtomicBoolean once
 * and schedules the upstream cancellation on the given scheduler. Once the flag is set, items and
 * completion are dropped and any error goes to RxJavaPlugins.onError, while the real cancellation
 * may still be pending on the scheduler.
 */
package unnamed;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Passes the source Flowable through and makes sure the upstream
 * gets cancelled on the given scheduler.
 */
public final class UnsubscribeOnFlowable<T> extends UpstreamObservable<T, T> {

    public final Scheduler2 worker;

    public UnsubscribeOnFlowable(FlowableSource<T> source,
                                 Scheduler2 ps) {
        super(source);
        this.worker = ps;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        source.subscribe(new UnsubscribeOnSubscriber<T>(s, worker));
    }


    public static final class UnsubscribeOnSubscriber<T> extends AtomicBoolean
            implements ReactiveSubscriber<T>, DemandControl {

        public final Subscriber<? super T> downstream;
        public final Scheduler2 scheduler;

        public DemandControl upstream;

        public UnsubscribeOnSubscriber(Subscriber<? super T> actual, Scheduler2 scheduler) {
            this.downstream = actual;
            this.scheduler = scheduler;
        }

        @Override
        public void onSubscribe(DemandControl s) {
            if (SubscriptionHelper.m(upstream, s)) {
                upstream = s;

                // Downstream receives this wrapper instead of the upstream, so its cancel calls go
                // through cancel() below.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // After cancel, items still arriving before the scheduled cancellation runs are
            // dropped.
            if (!get()) {
                downstream.onNext(t);
            }
        }

        @Override
        public void onError(Throwable t) {
            if (get()) {
                // Errors after cancel go to the global RxJava handler instead of the downstream.
                RxJavaPlugins.onError(t);
            } else {
                downstream.onError(t);
            }
        }

        @Override
        public void onComplete() {
            if (!get()) {
                downstream.onComplete();
            }
        }

        @Override
        public void request(long n) {
            // Demand is forwarded unchanged; upstream is set in onSubscribe.
            upstream.request(n);
        }

        @Override
        public void cancel() {
            // compareAndSet lets only the first cancel schedule a CancelTask; repeated calls do
            // nothing.
            if (compareAndSet(false, true)) {
                scheduler.scheduleNow(new CancelTask());
            }
        }

        public final class CancelTask implements Runnable {
            @Override
            public void run() {
                // Runs on the scheduler's thread, not the thread that called cancel.
                upstream.cancel();
            }
        }
    }
}
