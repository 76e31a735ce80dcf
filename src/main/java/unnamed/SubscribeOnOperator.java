/*
 * Moves subscription to the source onto a scheduler. subscribeActual builds a SubscribeOnObserver,
 * gives it to the downstream first, then schedules a SubscribeTask that subscribes the source with
 * that same observer. The observer forwards every signal unchanged and holds two handles, the
 * upstream's in itself and the scheduled task's in task, so one dispose call cancels both.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribes to the source on the specified Scheduler2.
 *
 * @param <T> the value type of the upstream ObservableSource2
 */
public final class SubscribeOnOperator<T> extends Single2<T, T> {
    public final Scheduler2 scheduler;

    public SubscribeOnOperator(ObservableSource2<T> source, Scheduler2 scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(ResultObserver2<? super T> observer) {

        final SubscribeOnObserver<T> parent = new SubscribeOnObserver<>(observer);

        // Downstream gets its handle before anything is scheduled, so it can dispose even while
        // the task is still waiting.
        observer.onSubscribe(parent);

        // Storing the scheduled task's handle lets dispose cancel a subscription that has not
        // started yet.
        parent.task.replace(scheduler.scheduleNow(new SubscribeTask<>(parent, source)));
    }

    public static final class SubscribeOnObserver<T> extends AtomicReference<RefreshableState>
            implements ResultObserver2<T>, RefreshableState {

        public final ResultObserver2<? super T> downstream;

        public final AtomicDisposable task;

        public SubscribeOnObserver(ResultObserver2<? super T> downstream) {
            this.downstream = downstream;
            this.task = new AtomicDisposable();
        }

        @Override
        public void onError(Throwable throwable) {
            downstream.onError(throwable);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onSuccess(T result) {
            downstream.onSuccess(result);
        }

        @Override
        public void onSubscribe(RefreshableState ms) {
            // Upstream hands its handle here when the scheduled task subscribes; setOnce stores it
            // once so dispose can reach it.
            DisposableHelper.setOnce(this, ms);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void dispose() {
            // Disposal can come before or after the task runs, so both the upstream handle and the
            // pending task are cancelled.
            DisposableHelper.dispose(this);
            task.dispose();
        }
    }

    public static final class SubscribeTask<T> implements Runnable {
        public final ResultObserver2<? super T> observer;

        public final ObservableSource2<T> source;

        public SubscribeTask(ResultObserver2<? super T> observer, ObservableSource2<T> source) {
            this.observer = observer;
            this.source = source;
        }

        @Override
        public void run() {
            // Runs on the scheduler, with the observer being the forwarding parent, so the
            // source's signals pass through it to downstream.
            source.subscribe(observer);
        }
    }
}
