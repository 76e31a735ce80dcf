/*
 * Delays the terminal signals of a source. subscribeActual wraps the downstream in a DelayObserver
 * and hands it to the source. When the source completes or fails, the observer schedules itself on
 * the scheduler, and run later forwards either the stored error or a completion. The observer
 * extends AtomicReference and holds the currently active disposable: first the upstream one, then
 * the scheduled task. Disposing the observer therefore cancels whichever of the two is current.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableDelay extends ActionHandler {

    public final ResultCallback17 source;
    public final long delay;
    public final TimeUnit unit;
    public final Scheduler2 scheduler;
    public final boolean delayError;

    public ObservableDelay(ResultCallback17 source, long delay, TimeUnit unit, Scheduler2 scheduler, boolean delayError) {
        this.source = source;
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
        this.delayError = delayError;
    }

    @Override
    public void subscribeActual(ActionContext t) {
        this.source.onResult(new DelayObserver(t, delay, unit, scheduler, delayError));
    }

    public static final class DelayObserver extends AtomicReference<RefreshableState>
            implements ActionContext, Runnable, RefreshableState {

        /**
         * Set in onError before scheduling, then read and cleared in run, which is how run tells
         * an error from a completion.
         */
        public Throwable error;

        public final ActionContext downstream;
        public final long delay;
        public final TimeUnit unit;
        public final Scheduler2 scheduler;
        public final boolean delayError;

        public DelayObserver(ActionContext actual, long delay, TimeUnit unit, Scheduler2 scheduler, boolean delayError) {
            this.downstream = actual;
            this.delay = delay;
            this.unit = unit;
            this.scheduler = scheduler;
            this.delayError = delayError;
        }

        @Override
        public void onError(Throwable t) {
            this.error = t;
            // Errors wait the full delay only when delayError is true. For example, with a delay
            // of 5 seconds and delayError false, the error is scheduled with 0 delay.
            DisposableHelper.replace(this, scheduler.scheduleDelayed(this, delayError ? delay : 0, unit));
        }

        @Override
        public void onComplete() {
            // Completion always waits the full delay, and replace swaps the upstream disposable
            // for the scheduled task.
            DisposableHelper.replace(this, scheduler.scheduleDelayed(this, delay, unit));
        }

        @Override
        public void onSubscribe(RefreshableState d) {
            // setOnce accepts only the first upstream disposable. Downstream then receives this
            // observer as its disposable, so its dispose calls reach refresh.
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public boolean isReady() {
            // Reports true once the held disposable has been disposed.
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void refresh() {
            DisposableHelper.dispose(this);
        }

        @Override
        public void run() {
            Throwable ex            = error;
            this.error = null;
            if (ex != null) {
                downstream.onError(ex);
            } else {
                downstream.onComplete();
            }
        }
    }
}
