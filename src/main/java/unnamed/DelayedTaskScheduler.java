/*
 * Runs callbacks after a delay. schedule queues each callback with an absolute deadline in a
 * priority queue ordered earliest first. A worker thread, started in the constructor, loops while
 * the service is running: it sleeps until the earliest deadline and then posts every due callback
 * to DelayedTaskController. Queue access is synchronized on this instance. schedule interrupts the
 * worker when a new deadline comes before the one it is waiting for, and release interrupts it so
 * the loop rechecks isRunning.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.PriorityQueue;

@Deprecated
public class DelayedTaskScheduler extends BaseService {
    /**
     * Deadline the worker last computed; Long.MAX_VALUE stands for an empty queue.
     */
    public long nextDeadline;
    public PriorityQueue<ScheduledTask> taskQueue;
    public Thread workerThread;

    public DelayedTaskScheduler() {
        this.nextDeadline = Long.MAX_VALUE;
        // Initial capacity 4, ordered by ascending absolute deadline, so peek and poll always give
        // the earliest task.
        this.taskQueue = new PriorityQueue<ScheduledTask>(4, new Comparator<ScheduledTask>() {
            @Override
            public int compare(final ScheduledTask first, final ScheduledTask second) {
                return ScheduledTask.getDeadline(first).compareTo(ScheduledTask.getDeadline(second));
            }
        });
        (this.workerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (DelayedTaskScheduler.this.isRunning()) {
                    awaitNextDeadline(DelayedTaskScheduler.this);
                    dispatchDueTasks(DelayedTaskScheduler.this);
                }
            }
        })).start();
    }

    public static void awaitNextDeadline(final DelayedTaskScheduler t) {
        t.sleepUntilDeadline();
    }

    public static void dispatchDueTasks(final DelayedTaskScheduler t) {
        t.runDueTasks();
    }

    /**
     * Matches by identity. Matches are collected first so the queue is not changed while it is
     * being iterated, then removed in one removeAll.
     */
    public void cancelTasksFor(final Callback2 callback2) {
        synchronized (this) {
            ArrayList<ScheduledTask> list = null;
            for (final ScheduledTask task : this.taskQueue) {
                if (ScheduledTask.getTask(task) == callback2) {
                    if (list == null) {
                        list = new ArrayList<ScheduledTask>();
                    }
                    list.add(task);
                }
            }
            if (list != null) {
                this.taskQueue.removeAll(list);
            }
        }
    }

    /**
     * n is a delay in milliseconds. For example, at now = 1000 with n = 500 the deadline is 1500,
     * and the worker is interrupted only if 1500 is earlier than the deadline it is waiting for.
     */
    public void schedule(final Callback2 callback2, final long n) {
        final long n2 = System.currentTimeMillis() + n;
        synchronized (this) {
            this.taskQueue.add(new ScheduledTask(callback2, n2));
        }
        // wake the worker so it recomputes its sleep for an earlier deadline
        if (n2 < this.nextDeadline) {
            this.workerThread.interrupt();
        }
    }

    /**
     * Takes "now" once and then polls tasks in deadline order while their deadline is at or before
     * it. If no DelayedTaskController instance exists, the task is still removed from the queue
     * but not posted.
     */
    public final void runDueTasks() {
        final long currentTimeMillis = System.currentTimeMillis();
        synchronized (this) {
            while (!this.taskQueue.isEmpty() && ScheduledTask.getDeadline(this.taskQueue.peek()) <= currentTimeMillis) {
                final ScheduledTask scheduledTask = this.taskQueue.poll();
                if (scheduledTask != null) {
                    final DelayedTaskController instance = DelayedTaskController.getInstance();
                    if (instance != null) {
                        instance.post2(ScheduledTask.getTask(scheduledTask));
                    }
                }
            }
        }
    }

    /**
     * The sleep is capped at 3600000 ms (one hour), so an empty queue (Long.MAX_VALUE) still wakes
     * the worker hourly. An interrupt ends the sleep early and is swallowed, so the loop
     * recomputes the deadline.
     */
    public final void sleepUntilDeadline() {
        synchronized (this) {
            if (!this.taskQueue.isEmpty()) {
                this.nextDeadline = ScheduledTask.getDeadline(this.taskQueue.peek());
            } else {
                this.nextDeadline = Long.MAX_VALUE;
            }
        }
        final long nextDeadline = this.nextDeadline;
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            final long n = nextDeadline - currentTimeMillis;
            if (n > 0L) {
                long n2 = n;
                if (n > 3600000L) {
                    n2 = 3600000L;
                }
                Thread.sleep(n2);
            }
        }
        catch (InterruptedException ex) {}
    }

    @Override
    public void release() {
        super.release();
        this.workerThread.interrupt();
    }

    /**
     * Pairs a callback with its absolute deadline in epoch milliseconds.
     */
    public class ScheduledTask {
        public Callback2 task;
        public Long deadline;

        public ScheduledTask(final Callback2 task, final long longValue) {
            this.task = task;
            this.deadline = longValue;
        }

        public static Long getDeadline(final ScheduledTask scheduledTask) {
            return scheduledTask.deadline;
        }

        public static Callback2 getTask(final ScheduledTask scheduledTask) {
            return scheduledTask.task;
        }
    }
}
