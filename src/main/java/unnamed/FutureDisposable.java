/*
 * Holds the current Future in an atomic reference, next to two sentinel tasks, DONE and DISPOSED,
 * whose identity marks a finished or disposed state. setFuture installs a future unless a sentinel
 * is already there, and refresh swaps in DISPOSED and cancels whatever was held.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public abstract class FutureDisposable extends AtomicReference<Future<?>> implements RefreshableState {
    public static final FutureTask<Void> DONE;
    public static final FutureTask<Void> DISPOSED;
    public Thread runner;
    public final Runnable runnable;

    public FutureDisposable(Runnable runnable) {
        this.runnable = runnable;
    }

    public final void setFuture(Future<?> future) {
        Future<?> current;
        // The compareAndSet loop retries if another thread changed the reference after get. A
        // future arriving after disposal is cancelled, with interruption unless the caller is the
        // runner thread; a null runner always means interruption.
        do {
            current = (Future)this.get();
            if (current == FutureDisposable.DONE) {
                return;
            }

            if (current == FutureDisposable.DISPOSED) {
                future.cancel(this.runner != Thread.currentThread());
                return;
            }
        } while(!this.compareAndSet(current, future));

    }

    @Override
    public final boolean isDisposed() {
        Future<?> current = (Future)this.get();
        return current == FutureDisposable.DONE || current == FutureDisposable.DISPOSED;
    }

    @Override
    public final void refresh() {
        Future<?> current = (Future)this.get();
        // Only the thread whose compareAndSet succeeds cancels anything, and a null current,
        // meaning no future yet, is just marked disposed.
        if (current != FutureDisposable.DONE && current != FutureDisposable.DISPOSED && this.compareAndSet(current, FutureDisposable.DISPOSED) && current != null) {
            current.cancel(this.runner != Thread.currentThread());
        }

    }

    static {
        Runnable sentinelRunnable;
        DONE = new FutureTask<>(sentinelRunnable = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_RUNNABLE, null);
        DISPOSED = new FutureTask<>(sentinelRunnable, null);
    }
}
