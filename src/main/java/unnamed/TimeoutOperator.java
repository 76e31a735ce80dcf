/*
 * Completable-style source that completes each subscriber after a fixed delay on the given
 * scheduler. subscribeActual first hands the subscriber a TimeoutObserver, then schedules that
 * observer as the task. The scheduled handle is stored in the observer through DisposableHelper,
 * which is also what refresh and isReady act on.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class TimeoutOperator extends ActionHandler {
    public final Scheduler2 scheduler;
    public final long delay;
    public final TimeUnit unit;

    /**
     * Completes the downstream when the scheduled delay has elapsed.
     */
    public static final class TimeoutObserver extends AtomicReference<RefreshableState> implements
            RefreshableState, Runnable {

        public final ActionContext downstream;

        public TimeoutObserver(ActionContext actual) {
            this.downstream = actual;
        }

        @Override
        public void run() {
            // Only completion is signalled; no value or error is ever emitted.
            downstream.onComplete();
        }

        public void setResource(RefreshableState d) {
            DisposableHelper.set(this, d);
        }

        @Override
        public boolean isReady() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void refresh() {
            DisposableHelper.dispose(this);
        }
    }

    public TimeoutOperator(long delay, TimeUnit unit, Scheduler2 scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(ActionContext observer) {
        TimeoutObserver tl = new TimeoutObserver(observer);
        // onSubscribe runs before scheduling, so the subscriber holds its handle before run can
        // call onComplete, even with a zero delay.
        observer.onSubscribe(tl);

        tl.setResource(scheduler.scheduleDelayed(tl, delay, unit));
    }
}
