/*
 * Runs callbacks on a Handler bound to the main looper, wrapping each in a TaskRecord. A task that
 * throws is caught and logged together with the record in progress. Delays above 180000 ms go to a
 * DelayedTaskScheduler instead of the handler. The handler is created lazily on first use.
 * Cancellation removes a callback from both the scheduler and the handler by using the callback
 * itself as the message token.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class DelayedTaskController extends BaseService implements TaskScheduler {
    public Handler handler;
    public DelayedTaskScheduler delayedDelegate;
    public TaskRecord currentTask = null;

    public DelayedTaskController() {
        delayedDelegate = new DelayedTaskScheduler();
    }

    @Deprecated
    public static DelayedTaskController getInstance() {
        DelayedTaskController controller = ServiceLocator.getComponent(DelayedTaskController.class);
        return controller;
    }

    /**
     * Does nothing while isRunning is false. Any Throwable, Errors included, is caught and logged,
     * so a failing task never propagates into the looper.
     */
    public final void runSafely(Callback2 task) {
        if (!this.isRunning()) {
            return;
        }
        try {
            task.invoke();
        } catch (Throwable t) {
            if (currentTask != null) {
                Logger2.logErrorValues(DelayedTaskController.class, "${285}", t, "${286}",
                        currentTask);
            } else {
                Logger2.logErrorValues(DelayedTaskController.class, "${287}", t);
            }
        }
    }

    public final Handler createHandler() {
        handler = new Handler(Looper.getMainLooper());
        return handler;
    }

    public final void executeTask(TaskRecord task) {
        // currentTask is set only for the duration of the run, so a failure is logged against the
        // record being executed.
        currentTask = task;
        try {
            runSafely(task.task);
        } finally {
            // Cleared in finally so a later direct runSafely call is not logged against a stale
            // record.
            currentTask = null;
        }
    }

    public final Handler getHandler() {
        if (handler == null) {
            synchronized (DelayedTaskController.class) {
                // The second check inside the lock stops a thread that waited on the lock from
                // replacing a handler another thread just created.
                if (handler == null) {
                    handler = createHandler();
                }
            }
        }
        return handler;
    }

    public static TaskRecord getCurrentTask(DelayedTaskController ac) {
        return ac.currentTask;
    }

    private void runTask(TaskRecord task) {
        executeTask(task);
    }

    public final Runnable createTaskRunnable(Callback2 task) {
        TaskRecord record = new TaskRecord(task);
        return () -> runTask(record);
    }

    @Deprecated
    public void post2(Callback2 run) {
        // Posts through the located component's handler rather than this instance's.
        getInstance().getHandler().post(createTaskRunnable(run));
    }

    @Override
    public void post(Runnable runnable) {
        getHandler().post(createTaskRunnable(runnable::run));
    }

    @Override
    public void schedule(long delay, Runnable runnable) {
        schedule(runnable::run, delay, false);
    }

    @Deprecated
    public void postDelayed(Callback2 run, long delayMillis) {
        schedule(run, delayMillis, false);
    }

    @Deprecated
    public void schedule(Callback2 run, long delay, boolean cancel) {
        // With cancel set, earlier posts with the same callback are removed first, and the
        // over-one-hour warning is skipped.
        if (cancel) {
            cancel(run);
        } else if (delay > 3600000L) {
            Logger2.logWarningValues(DelayedTaskController.class, "${283}");
        }
        if (delay < 0) {
            // A negative delay is replaced by 1000 ms.
            delay = 1000L;
            Logger2.logWarningValues(DelayedTaskController.class, "${284}");
        }
        // Delays over three minutes go to the long-delay scheduler instead of the main handler
        if (delay > 180000L) {
            delayedDelegate.schedule(run, delay);
        } else {
            // run is passed as the token, which is what lets cancel(run) remove this message.
            getHandler().postAtTime(createTaskRunnable(run), run, SystemClock.uptimeMillis() + delay);
        }
    }

    @Deprecated
    public void cancel(Callback2 task) {
        delayedDelegate.cancelTasksFor(task);
        getHandler().removeCallbacksAndMessages(task);
    }

    @Override
    public void release() {
        super.release();
        // The delegate is released after the base service so pending long delays are dropped as
        // well.
        delayedDelegate.release();
    }

    public class TaskRecord {
        public Callback2 task;
        public List<String> createdAt = new ArrayList<>();

        public TaskRecord(Callback2 task) {
            this.task = task;

            getCurrentTask(DelayedTaskController.this);
        }

        @Override
        public String toString() {
            // Joins every createdAt entry, each preceded by "created at:".
            StringBuilder sb = new StringBuilder(4000);
            for (String built : createdAt) {
                sb.append("created at:\n");
                sb.append(built);
            }
            return sb.toString();
        }
    }
}
