/*
 * Collects callbacks and hands a single result to each of them. enqueue adds under lock, while
 * drain takes one callback at a time under the same lock but runs it outside the lock, so a
 * callback can enqueue more without deadlock and the loop will still reach it.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

public final class CompletionQueue<ResultT> {

    public final Object lock = new Object();

    public Queue<ResultCallback20<ResultT>> waiters;

    public boolean draining;

    public final void enqueue(ResultCallback20<ResultT> callback) {
        synchronized (this.lock) {
            if (waiters == null) {
                waiters = new ArrayDeque<>();
            }
            waiters.add(callback);
        }
    }

    public final void drain(PageInfo<ResultT> result) {
        synchronized (lock) {
            // If nothing was ever queued, or another thread is already draining, this returns; the
            // running drain loop keeps polling until the queue is empty, so it picks up anything
            // added in the meantime.
            if (waiters == null || draining) {
                return;
            }

            draining = true;
        }

        ResultCallback20<ResultT> callback;
        while (true) {
            synchronized (lock) {
                callback = waiters.poll();
                if (callback == null) {
                    draining = false;
                    break;
                }
            }

            callback.onComplete(result);
        }

    }
}
