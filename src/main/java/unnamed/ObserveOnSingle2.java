/*
 * Delivers the single result of a source to an observer from a task run on a given scheduler.
 * Subscribing wraps the downstream observer in ObserveOnSingleObserver. That wrapper records the
 * value or the error, schedules itself, and in run passes the recorded outcome downstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ObserveOnSingle2<T> extends SingleResult<T> {
    public final SingleResultSource<T> source;
    public final Scheduler2 scheduler;

    public ObserveOnSingle2(SingleResultSource<T> source, Scheduler2 scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(ResultObserver3<? super T> observer) {
        this.source.subscribe(new ObserveOnSingleObserver<>(observer, this.scheduler));
    }

    /**
     * The atomic reference holds the current upstream state: first the subscription, then the
     * handle of the scheduled delivery.
     */
    public static final class ObserveOnSingleObserver<T> extends AtomicReference<RefreshableState> implements ResultObserver3<T>, RefreshableState, Runnable {
        public final ResultObserver3<? super T> downstream;
        public Throwable error;
        public final Scheduler2 scheduler;
        public T value;

        public ObserveOnSingleObserver(ResultObserver3<? super T> actual, Scheduler2 scheduler) {
            this.downstream = actual;
            this.scheduler = scheduler;
        }

        @Override // unnamed.RefreshableState
        public boolean isReady() {
            return RefreshableStateHelper.isReady(get());
        }

        @Override // unnamed.ResultObserver3
        public void onSubscribe(RefreshableState d) {
            // The downstream receives this observer only when setOnce accepts the first state.
            if (RefreshableStateHelper.setOnce(this, d)) {
                this.downstream.onSubscribe(this);
            }
        }

        @Override // unnamed.ResultObserver3
        public void onSuccess(T value) {
            // The value is stored before scheduling so that run can read it when it executes.
            this.value = value;
            RefreshableStateHelper.replace(this, this.scheduler.scheduleNow(this));
        }

        @Override // unnamed.ResultObserver3
        public void onError(Throwable e) {
            this.error = e;
            RefreshableStateHelper.replace(this, this.scheduler.scheduleNow(this));
        }

        @Override // unnamed.RefreshableState
        public void refresh() {
            RefreshableStateHelper.refresh(this);
        }

        /**
         * A non-null error is delivered in place of the value. Otherwise the stored value is
         * delivered, even if it is null.
         */
        @Override // java.lang.Runnable
        public void run() {
            Throwable ex = this.error;
            if (ex != null) {
                this.downstream.onError(ex);
            } else {
                this.downstream.onSuccess(this.value);
            }
        }
    }
}
