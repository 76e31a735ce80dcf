/*
 * Produces a future whose value comes from a second future: run waits for the input future's
 * result, passes it to the function to create that second future, and completes this one from it
 * through a listener on the IO executor. Cancellation flows both ways. Cancelling this future
 * cancels the input and any result future. A cancelled or failed input or result future cancels or
 * fails this one. The cancelQueue hands the interrupt flag to run when cancellation happens while
 * the result future is being created. The doneLatch holds get callers back until run has set
 * resultFuture and left its finally block.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Chain two futures that result in {@link #get()} returning the result of a {@link ObservableFuture} that is created by a
 * {@link ThrowingFunction} from the result of an initial input ObservableFuture {@link ChainedFuture}.
 */
public class ChainedFuture<I, O> extends BaseFuture<O> implements Runnable {
    /**
     * Volatile because run and the completion listener write it while cancel and get read it from
     * other threads. It stays null until the function returns, and is set back to null once the
     * listener or the cancellation branch has handled it.
     */
    @Nullable public volatile ObservableFuture<? extends O> resultFuture;
    /**
     * Cleared with inputFuture in run's finally block, so neither is referenced once run has
     * finished.
     */
    @Nullable public ThrowingFunction<? super I, ? extends O> function;
    @Nullable public ObservableFuture<? extends I> inputFuture;

    /**
     * Capacity one. cancel puts the mayInterruptIfRunning flag only after super.cancel returns
     * true, and run takes it only when it sees this future cancelled after creating the result
     * future.
     */
    public final BlockingQueue<Boolean> cancelQueue = new LinkedBlockingQueue<>(1);
    /**
     * Counted down once, in run's finally block, on every exit path including failures and early
     * returns.
     */
    public final CountDownLatch doneLatch = new CountDownLatch(1);

    public ChainedFuture(@NonNull ThrowingFunction<? super I, ? extends O> function,
            @NonNull ObservableFuture<? extends I> inputFuture) {
        this.function = Preconditions3.checkNotNull(function);
        this.inputFuture = Preconditions3.checkNotNull(inputFuture);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Dependents are cancelled only when the base future actually moved to the cancelled
        // state; otherwise nothing is touched and false is returned.
        if (super.cancel(mayInterruptIfRunning)) {
            // Published before the dependents are cancelled, so a run that already saw
            // isCancelled() and is blocked in takeUninterruptibly can pick the flag up.
            putUninterruptibly(cancelQueue, mayInterruptIfRunning);
            cancelFuture(inputFuture, mayInterruptIfRunning);
            // This may still be null if run has not yet applied the function; run then notices the
            // cancellation itself and cancels the new future with the queued flag.
            cancelFuture(resultFuture, mayInterruptIfRunning);
            return true;
        }
        return false;
    }

    public final void cancelFuture(@Nullable Future<?> future, boolean mayInterruptIfRunning) {
        if (future != null) {
            future.cancel(mayInterruptIfRunning);
        }
    }

    @Override
    @Nullable
    public O get() throws InterruptedException, ExecutionException {
        // Before returning the base result, this waits in three stages. It waits on the input, so
        // the input's own failure surfaces first. It then waits on the latch, so resultFuture has
        // been assigned. Finally it waits on the result future, whose outcome the listener copies
        // into this future.
        if (!isDone()) {
            Future<?> input = inputFuture;
            if (input != null) {
                input.get();
            }
            doneLatch.await();
            Future<?> result = resultFuture;
            if (result != null) {
                result.get();
            }
        }
        return super.get();
    }

    /**
     * Retries put after each interrupt instead of giving up, then restores the thread's interrupt
     * flag in finally so callers still see it.
     */
    public final <E> void putUninterruptibly(@NonNull BlockingQueue<E> queue, @NonNull E e) {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    queue.put(e);
                    break;
                } catch (InterruptedException ex) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Same retry-and-restore pattern as putUninterruptibly, but returns the taken element.
     */
    public final <E> E takeUninterruptibly(@NonNull BlockingQueue<E> queue) {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return queue.take();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public void run() {
        try {
            final I r;
            try {
                // A cancelled input cancels this future without interruption, and a failed input
                // fails it with the underlying cause. Both paths return early but still run the
                // finally block.
                r = Futures.getResult(inputFuture);
            } catch (@NonNull CancellationException e) {
                cancel(false);
                return;
            } catch (@NonNull ExecutionException e) {
                setException(e.getCause());
                return;
            }
            // Any exception from apply is caught below; an UndeclaredThrowableException is
            // unwrapped to its cause first.
            resultFuture = function.apply(r);

            // Checked after the assignment because cancel may race with it. If cancel ran before
            // the assignment, it saw a null resultFuture, so the else branch cancels the new
            // future here. If cancel runs after this check, the volatile field lets cancel see and
            // cancel the future itself.
            if (!isCancelled()) {
                final ObservableFuture<? extends O> y = resultFuture;
                y.addListener(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Copies the result future's value into this future; a cancelled
                            // result future cancels this one, and a failed one passes on its
                            // cause.
                            ChainedFuture.this.set(Futures.getResult(y));
                        } catch (@NonNull CancellationException e) {
                            cancel(false);
                        } catch (@NonNull ExecutionException e) {
                            setException(e.getCause());
                        } finally {
                            // Released in every outcome so a later get does not wait on a future
                            // that has already been handled.
                            resultFuture = null;
                        }
                    }
                }, Executors2.ioExecutor());
            } else {
                // Blocks until cancel has queued its flag, so the new future is cancelled with the
                // same mayInterruptIfRunning value the caller asked for.
                resultFuture.cancel(takeUninterruptibly(cancelQueue));
                resultFuture = null;
            }
        } catch (@NonNull UndeclaredThrowableException e) {
            setException(e.getCause());
        } catch (@NonNull Exception e) {
            setException(e);
        } catch (@NonNull Error e) {
            setException(e);
        } finally {
            // Drops the function and input references, then releases the latch so blocked get
            // callers can proceed even when run failed.
            function = null;
            inputFuture = null;
            doneLatch.countDown();
        }
    }

    @Override
    @Nullable
    public O get(long timeout, @NonNull TimeUnit unit)
            throws TimeoutException, ExecutionException, InterruptedException {
        if (!isDone()) {
            // Everything is converted to nanoseconds so the time spent in each wait can be
            // subtracted from one budget. For example, 2 SECONDS becomes 2,000,000,000 ns; if
            // input.get takes 500,000,000 ns, the latch gets 1,500,000,000 ns.
            if (unit != TimeUnit.NANOSECONDS) {
                timeout = TimeUnit.NANOSECONDS.convert(timeout, unit);
                unit = TimeUnit.NANOSECONDS;
            }
            Future<?> input = inputFuture;
            if (input != null) {
                long start = System.nanoTime();
                input.get(timeout, unit);
                // Math.max keeps a non-positive measured elapsed time from adding to the remaining
                // budget.
                timeout -= Math.max(0, System.nanoTime() - start);
            }
            long start = System.nanoTime();
            // The latch wait uses the remaining budget; if run has not finished in time,
            // TimeoutException is thrown without consulting the result future.
            if (!doneLatch.await(timeout, unit)) {
                throw new TimeoutException();
            } else {
                timeout -= Math.max(0, System.nanoTime() - start);
                Future<?> result = resultFuture;
                if (result != null) {
                    result.get(timeout, unit);
                }
            }
        }
        // The base future gets whatever budget is left after the input, latch and result waits.
        return super.get(timeout, unit);
    }
}
