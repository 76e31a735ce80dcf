/*
 * Subscribes an observer through a scheduling source and keeps the returned handle so the work can
 * be cancelled. The observer first receives the emitter as its disposable. Then source.scheduleNow
 * gets the emitter, and the handle it returns is stored in the emitter's task. When run, the
 * emitter passes itself to the ResultCallback17 through onResult. Completion and errors from
 * upstream are forwarded unchanged to the downstream observer.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnCompletable extends ActionHandler
{

    public final ResultCallback17 scheduler;

    public final Scheduler2 source;

    public SubscribeOnCompletable(ResultCallback17 scheduler, Scheduler2 source)
    {
        this.scheduler = scheduler;
        this.source = source;
    }

    @Override
    public void subscribeActual(ActionContext observer)
    {
        SubscribeOnEmitter parent = new SubscribeOnEmitter(observer, scheduler);
        // Handed to the observer before scheduling, so the observer can dispose before the work
        // has started.
        observer.onSubscribe(parent);

        RefreshableState f = source.scheduleNow(parent);

        // Stored only after scheduling returns; refresh disposes this handle as well as the
        // emitter's own upstream reference.
        parent.task.replace(f);
    }

    public static final class SubscribeOnEmitter extends AtomicReference<RefreshableState>
            implements ActionContext, RefreshableState, Runnable
    {

        public final ActionContext downstream;

        public final ResultCallback17 scheduler;

        public final AtomicDisposable task;

        public SubscribeOnEmitter(ActionContext downstream, ResultCallback17 scheduler)
        {
            this.downstream = downstream;
            this.scheduler = scheduler;
            this.task = new AtomicDisposable();
        }

        @Override
        public void onError(Throwable e)
        {
            downstream.onError(e);
        }

        @Override
        public void onComplete()
        {
            downstream.onComplete();
        }

        @Override
        public void onSubscribe(RefreshableState d)
        {
            // setOnce keeps only the first upstream disposable in the emitter's AtomicReference.
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public boolean isReady()
        {
            // Reports whether the upstream reference held by this emitter has been disposed.
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void refresh()
        {
            // Disposes the upstream reference first and then the scheduled task.
            DisposableHelper.dispose(this);
            task.refresh();
        }

        @Override
        public void run()
        {
            scheduler.onResult(this);
        }
    }
}
