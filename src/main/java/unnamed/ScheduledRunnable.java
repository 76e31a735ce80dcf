/*
 * Wraps a Runnable for an executor and tracks three slots in an atomic array: the parent
 * container, the Future and the running thread. Each slot moves by compare-and-set from a real
 * object to one of the sentinel markers. This lets run, dispose and setFuture race without losing
 * a cancellation and without two of them removing the task from its parent. isDisposed turns true
 * once the parent slot holds DISPOSED_PARENT or FINISHED.
 */
package unnamed;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;
import io.reactivex.rxjava3.disposables.Disposable;

public final class ScheduledRunnable extends AtomicReferenceArray<Object> implements Callable<Object>, Runnable, Disposable, RefreshableState {

	public static final Object CANCELLED = new Object();
    public static final Object CANCELLED_INTERRUPT = new Object();
    public static final Object DISPOSED_PARENT = new Object();
    public static final Object FINISHED = new Object();

	private static final int PARENT_INDEX = 0;
    private static final int FUTURE_INDEX = 1;
    private static final int THREAD_INDEX = 2;
    
	public final Runnable task;

    public ScheduledRunnable(Runnable task, DisposableContainer parent) {
        // Three slots, indexed by the constants above. The parent may be null, and every later
        // step checks for null before calling delete.
        super(3);
        this.task = task;
        lazySet(PARENT_INDEX, parent);
    }

	@Override
	public Object call() {
        run();
        return null;
    }

	@Override
	public void run() {
        // Recording the thread lets dispose tell whether it is being called from inside the task
        // itself.
        lazySet(THREAD_INDEX, Thread.currentThread());
        try {
            try {
                task.run();
            } catch (Throwable ex) {
                // Errors from the task go to RxJavaPlugins.onError and do not reach the executor.
                RxJavaPlugins.onError(ex);
            }
        } finally {
            lazySet(THREAD_INDEX, null);
            Object o = get(PARENT_INDEX);
            // Only one of run and dispose wins the parent slot. If dispose has already set
            // DISPOSED_PARENT, run leaves the container alone.
            if (o != DISPOSED_PARENT && compareAndSet(PARENT_INDEX, o, FINISHED)) {
                if (o != null) {
                    ((DisposableContainer)o).delete(this);
                }
            }

            for (;;) {
                o = get(FUTURE_INDEX);
                // The loop retries until the future slot is FINISHED, unless a cancel marker
                // already landed. A future set at the same moment just causes one more pass.
                if (o == CANCELLED_INTERRUPT || o == CANCELLED || compareAndSet(FUTURE_INDEX, o, FINISHED)) {
                    break;
                }
            }
        }
    }

	@Override
	public void dispose() {
        for (;;) {
            Object o = get(FUTURE_INDEX);
            if (o == FINISHED || o == CANCELLED_INTERRUPT || o == CANCELLED) {
                break;
            }
            // It interrupts whenever the recorded thread is not the caller, including when no
            // thread is recorded. For example, a task that disposes itself gets CANCELLED and
            // cancel(false).
            boolean interrupt = get(THREAD_INDEX) != Thread.currentThread();
            if (compareAndSet(FUTURE_INDEX, o, interrupt ? CANCELLED_INTERRUPT : CANCELLED)) {
                // Null means setFuture has not run yet; when it does, it sees the marker and
                // cancels the future itself.
                if (o != null) {
                    ((Future<?>)o).cancel(interrupt);
                }
                break;
            }
        }

        for (;;) {
            Object o = get(PARENT_INDEX);
            // A parent slot that is finished, already disposed or null needs no removal.
            if (o == FINISHED || o == DISPOSED_PARENT || o == null) {
                return;
            }
            if (compareAndSet(PARENT_INDEX, o, DISPOSED_PARENT)) {
                ((DisposableContainer)o).delete(this);
                return;
            }
        }
    }

	@Override
	public boolean isDisposed() {
        Object o = get(PARENT_INDEX);
        return o == DISPOSED_PARENT || o == FINISHED;
    }

    public void setFuture(Future<?> f) {
        for (;;) {
            Object o = get(FUTURE_INDEX);
            if (o == FINISHED) {
                return;
            }
            if (o == CANCELLED) {
                // dispose came first, so the late future is cancelled using the same interrupt
                // choice that dispose stored.
                f.cancel(false);
                return;
            }
            if (o == CANCELLED_INTERRUPT) {
                f.cancel(true);
                return;
            }
            if (compareAndSet(FUTURE_INDEX, o, f)) {
                return;
            }
        }
    }
}
