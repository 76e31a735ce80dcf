/*
 * Subscribes the source with an observer that re-posts completion and errors through
 * scheduler.scheduleNow, so downstream gets its terminal signal from the scheduled task instead of
 * on the source's call. The observer's atomic reference holds first the upstream handle and then
 * the scheduled task, so dispose cancels whichever one is current.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnSource extends ActionHandler {
    public final ResultCallback17 source;

    public final Scheduler2 scheduler;

    public SubscribeOnSource(ResultCallback17 source, Scheduler2 scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(ActionContext observer) {
        source.onResult(new SubscribeOnObserver(observer, scheduler));
    }

    public static final class SubscribeOnObserver extends AtomicReference<RefreshableState>
    implements ActionContext, RefreshableState, Runnable {

        public final ActionContext downstream;

        public final Scheduler2 scheduler;

        public Throwable error;

        public SubscribeOnObserver(ActionContext downstream, Scheduler2 scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public void onSubscribe(RefreshableState d) {
            // Downstream is told about this observer only when set accepts the upstream handle.
            if (DisposableHelper.set(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onError(Throwable e) {
            // The error is stored before scheduling so that run can pick it up; after the replace,
            // the reference points to the scheduled task.
            error = e;
            DisposableHelper.replace(this, scheduler.scheduleNow(this));
        }

        @Override
        public void onComplete() {
            DisposableHelper.replace(this, scheduler.scheduleNow(this));
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public void run() {
            // A stored error takes priority, and null means the source completed; the error is
            // cleared before it is delivered.
            Throwable e = error;
            if (e != null) {
                error = null;
                downstream.onError(e);
            } else {
                downstream.onComplete();
            }
        }
    }
}
