/*
 * Delivers an upstream source's result on a scheduler: subscribeActual wraps the observer in
 * ObserveOnSingleObserver, which stores the value or error, schedules itself with scheduleNow and
 * emits the signal in run. Its atomic reference first holds the upstream handle, then the
 * scheduled task's handle, so refresh disposes whichever is current and isReady reports that
 * disposal.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ObserveOnSingle<T> extends Single2<T, T> {
    public final Scheduler2 scheduler;

    public ObserveOnSingle(ObservableSource2<T> upstream, Scheduler2 scheduler) {
        super(upstream);
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(ResultObserver2<? super T> observer) {
        upstream.subscribe(new ObserveOnSingleObserver<>(observer, this.scheduler));
    }

    public static final class ObserveOnSingleObserver<T> extends AtomicReference<RefreshableState> implements ResultObserver2<T>, RefreshableState, Runnable {
        public final ResultObserver2<? super T> downstream;
        public final Scheduler2 scheduler;
        public T value;
        public Throwable error;

        public ObserveOnSingleObserver(ResultObserver2<? super T> downstream, Scheduler2 scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public void onSubscribe(RefreshableState d) {
            // setOnce keeps only the first upstream handle; downstream receives this observer as
            // its handle only when that succeeds.
            if (DisposableHelper.setOnce(this, d)) {
                this.downstream.onSubscribe(this);
            }

        }

        @Override
        public void onSuccess(T value) {
            this.value = value;
            // The value is stored before scheduling so run sees it; the scheduled task's handle
            // then takes the place of the upstream handle.
            DisposableHelper.replace(this, this.scheduler.scheduleNow(this));
        }

        @Override
        public void onError(Throwable e) {
            this.error = e;
            DisposableHelper.replace(this, this.scheduler.scheduleNow(this));
        }

        @Override
        public void onComplete() {
            DisposableHelper.replace(this, this.scheduler.scheduleNow(this));
        }

        @Override
        public boolean isReady() {
            return DisposableHelper.isDisposed(this.get());
        }

        @Override
        public void refresh() {
            DisposableHelper.dispose(this);
        }

        @Override
        public void run() {
            // An error takes priority over a value, and a null value means completion; each field
            // is cleared before the downstream call so it is not emitted twice.
            Throwable ex = this.error;
            if (ex != null) {
                this.error = null;
                this.downstream.onError(ex);
            } else {
                T v = this.value;
                if (v != null) {
                    this.value = null;
                    this.downstream.onSuccess(v);
                } else {
                    this.downstream.onComplete();
                }

            }
        }
    }
}
