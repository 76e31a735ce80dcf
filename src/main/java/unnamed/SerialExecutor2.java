/*
 * Each submitted Runnable is wrapped in a SerialTask and queued under a shared lock; a task is
 * handed to the wrapped executor only when none is active, and each finished task pulls the next
 * one, so at most one runs at a time and tasks run in submission order.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs submitted tasks one at a time on the underlying executor.
 */
public class SerialExecutor2 implements Executor {
    public final ArrayDeque<SerialTask> tasks;
    public final Executor executor;
    public volatile Runnable activeTask;
    public final Object lock;

    public SerialExecutor2(@NonNull Executor executor) {
        this.executor = executor;
        this.tasks = new ArrayDeque<SerialTask>();
        this.lock = new Object();
    }

    public boolean hasPendingTasks() {
        synchronized (lock) {
            return !tasks.isEmpty();
        }
    }

    public void scheduleNext() {
        synchronized (lock) {
            // An empty queue sets activeTask back to null, so the next execute call restarts the
            // chain.
            if ((activeTask = tasks.poll()) != null) {
                executor.execute(activeTask);
            }
        }
    }

    @Override
    public void execute(@NonNull Runnable r) {
        synchronized (lock) {
            tasks.add(new SerialTask(this, r));

            if (activeTask == null) {
                scheduleNext();
            }
        }
    }

    public static class SerialTask implements Runnable {
        public final Runnable task;
        public final SerialExecutor2 owner;

        public SerialTask(@NonNull SerialExecutor2 owner, @NonNull Runnable task) {
            this.owner = owner;
            this.task = task;
        }

        @Override
        public void run() {
            try {
                task.run();
            } finally {
                // In finally so that a task that throws still lets the queue advance.
                owner.scheduleNext();
            }
        }
    }
}
