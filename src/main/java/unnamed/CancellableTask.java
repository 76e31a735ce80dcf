/*
 * Runs a Runnable over and over on an executor. Each successful call resubmits this same object
 * and stores the new future, so the loop goes on until refresh puts the CANCELLED sentinel in both
 * future slots. The caller submits the first run and passes that future to setTaskFuture. A run
 * that throws sends the error to RxJavaPlugins and is not resubmitted.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs a task and resubmits itself to the executor after each run until cancelled through {@link #refresh()}.
 */
public final class CancellableTask implements Callable<Void>, RefreshableState {
    public final Runnable task;
    public final ExecutorService executor;
    public final AtomicReference<Future<?>> firstFuture;
    public final AtomicReference<Future<?>> pendingFuture;
    /**
     * Identity sentinel that refresh stores in both slots; it is only compared against and never
     * run.
     */
    public static final FutureTask<Void> CANCELLED = new FutureTask<>(io.reactivex.rxjava3.internal.functions.Functions.EMPTY_RUNNABLE, null);

    /**
     * Thread currently inside call, or null. A cancel issued from within the task therefore does
     * not interrupt its own thread.
     */
    public Thread runner;

    public CancellableTask(Runnable r, ExecutorService executor) {
        this.task = r;
        this.firstFuture = new AtomicReference<>();
        this.pendingFuture = new AtomicReference<>();
        this.executor = executor;
    }

    @Override
    public Void call() {
        runner = Thread.currentThread();
        try {
            task.run();
            // Resubmitting before runner is cleared means that, if refresh already ran, the new
            // future is cancelled without interrupting this thread.
            setPendingFuture(executor.submit(this));
            runner = null;
        } catch (Throwable ex) {
            // Fatal errors are rethrown here; any other failure ends the loop after being
            // reported.
            Exceptions.throwIfFatal(ex);
            runner = null;
            RxJavaPlugins.onError(ex);
        }

        return null;
    }

    /**
     * Sets the first future and handles a potential concurrent cancellation.
     * @param future the future to set
     */
    public void setTaskFuture(Future<?> future) {
        for (;;) {
            Future<?> current = firstFuture.get();
            // If refresh ran first, the incoming future is cancelled at once instead of being
            // stored, so a late submission cannot escape cancellation.
            if (current == CANCELLED) {
                future.cancel(runner != Thread.currentThread());
                break;
            }
            // Retries when another thread changed the slot between get and compareAndSet.
            if (firstFuture.compareAndSet(current, future)) {
                break;
            }
        }
    }

    /**
     * Sets the future of the next run and handles a potential concurrent cancellation.
     * @param future the future to set
     */
    public void setPendingFuture(Future<?> future) {
        for (;;) {
            Future<?> current = pendingFuture.get();
            if (current == CANCELLED) {
                future.cancel(runner != Thread.currentThread());
                break;
            }
            if (pendingFuture.compareAndSet(current, future)) {
                break;
            }
        }
    }

    @Override
    public boolean isReady() {
        return firstFuture.get() == CANCELLED;
    }

    @Override
    public void refresh() {
        // getAndSet installs the sentinel atomically, so a concurrent setter either sees it or has
        // its future returned here and cancelled.
        for (Future<?> f : new Future<?>[] { firstFuture.getAndSet(CANCELLED) }) {
            if (f != null && f != CANCELLED) {
                f.cancel(runner != Thread.currentThread());
            }
        }

        for (Future<?> f : new Future<?>[] { pendingFuture.getAndSet(CANCELLED) }) {
            if (f != null && f != CANCELLED) {
                f.cancel(runner != Thread.currentThread());
            }
        }
    }
}
