/*
 * Queues pending tasks and hands each one a finished Task, removing it as it goes. enqueue adds to
 * a lazily created queue under mLock. dispatchResult claims the mBatchDispatching flag, then polls
 * and notifies tasks one at a time until the queue is empty.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import androidx.annotation.NonNull;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;

public final class TaskResultDispatcher<TResult> {
    public final Object mLock = new Object();
    @GuardedBy("mLock")
    public boolean mBatchDispatching;
    @GuardedBy("mLock")
    public Queue<PendingTask<TResult>> mPendingTasks;

    public TaskResultDispatcher() {
    }

    public final void enqueue(@NonNull PendingTask<TResult> pendingTask) {
        synchronized (this.mLock) {
            if (this.mPendingTasks == null) {
                this.mPendingTasks = new ArrayDeque();
            }
            this.mPendingTasks.add(pendingTask);
        }
    }

    public final void dispatchResult(@NonNull Task<TResult> asyncResult) {
        synchronized (this.mLock) {
            if (this.mPendingTasks == null || this.mBatchDispatching) {
                return;
            }
            // A concurrent or nested call returns at once; the running loop still drains tasks
            // enqueued meanwhile, because it polls until the queue is empty.
            this.mBatchDispatching = true;
        }
        while (true) {
            PendingTask<TResult> pendingTask;
            synchronized (this.mLock) {
                pendingTask = this.mPendingTasks.poll();
                if (pendingTask == null) {
                    this.mBatchDispatching = false;
                    return;
                }
            }
            // Runs outside mLock so other threads can enqueue while the listener is being added.
            pendingTask.addCompletionListener(asyncResult);
        }
    }
}
