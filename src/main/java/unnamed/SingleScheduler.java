/*
 * Runs Runnables on one ScheduledExecutorService that is created once from a thread factory and
 * kept in an AtomicReference. Direct scheduling wraps each Runnable and submits it at once when
 * the delay is zero or less, or schedules it otherwise. A rejected submission is passed to
 * RxJavaPlugins.onError, and ActionUtils.INSTANCE is returned in place of a task. Workers share
 * the same executor but record their own tasks in a DisposableGroup, so refresh on a worker acts
 * only on that group.
 */
package unnamed;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.annotations.NonNull;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleScheduler extends Scheduler2 {

    public static final ScheduledExecutorService SHUTDOWN_EXECUTOR;
    public static final RxThreadFactory THREAD_FACTORY;

    public final AtomicReference<ScheduledExecutorService> executor = new AtomicReference<>();
    public SingleScheduler() {
        this(THREAD_FACTORY);
    }
    public static ScheduledExecutorService createExecutor(ThreadFactory threadFactory) {
        return SchedulerWorker.createExecutor(threadFactory);
    }

    @Override
    @NonNull
    public Worker createWorker() {
        // Each worker gets the same executor instance, so tasks from different workers share it.
        return new ExecutorWorker(executor.get());
    }

    @Override
    @NonNull
    public RefreshableState scheduleDelayed(@NonNull Runnable run, long times, @NonNull TimeUnit unit) {
        RunnableCallTask task = new RunnableCallTask(RxJavaPlugins.onSchedule(run));

        try {
            task.setFuture(times <= 0 ? executor.get().submit(task) : executor.get().schedule(task, times, unit));
            return task;
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            return ActionUtils.INSTANCE;
        }
    }

    @Override
    @NonNull
    public RefreshableState schedulePeriodically(@NonNull Runnable run, long initialDelay, long period, @NonNull TimeUnit unit) {
        Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

        // A period of zero or less means no repetition: the task runs once, either immediately or
        // after initialDelay, like scheduleDelayed.
        if (period <= 0L) {
            ScheduledExecutorService exec = executor.get();
            CancellableTask task = new CancellableTask(decoratedRun, exec);
            try {
                task.setTaskFuture(initialDelay <= 0L ? exec.submit(task) : exec.schedule(task, initialDelay, unit));
                return task;
            } catch (RejectedExecutionException ex) {
                RxJavaPlugins.onError(ex);
                return ActionUtils.INSTANCE;
            }
        }

        CancellableRunnable task = new CancellableRunnable(decoratedRun);
        try {
            // Fixed-rate scheduling starts after initialDelay and then repeats every period.
            task.setFuture(executor.get().scheduleAtFixedRate(task, initialDelay, period, unit));
            return task;
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            return ActionUtils.INSTANCE;
        }
    }

    public SingleScheduler(ThreadFactory threadFactory) {
        // The executor is created once for each scheduler; every later use reads it through
        // executor.get().
        executor.lazySet(createExecutor(threadFactory));
    }

    static {
        // Created with no core threads and shut down at once, so anything submitted to it is
        // rejected.
        SHUTDOWN_EXECUTOR = Executors.newScheduledThreadPool(0);
        SHUTDOWN_EXECUTOR.shutdown();

        // Reads the rx3.single-priority system property, with NORM_PRIORITY as the default, and
        // clamps it to MIN_PRIORITY..MAX_PRIORITY; for example, 15 becomes 10 and 0 becomes 1.
        int priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, Integer.getInteger("rx3.single-priority", Thread.NORM_PRIORITY)));
        THREAD_FACTORY = new RxThreadFactory("RxSingleScheduler", priority, true);
    }

    public static final class ExecutorWorker extends Worker {
        public final ScheduledExecutorService executor;
        public volatile boolean disposed;
        public final DisposableGroup tasks;

        public ExecutorWorker(ScheduledExecutorService executor) {
            this.executor = executor;
            this.tasks = new DisposableGroup();
        }

        @Override
        @NonNull
        public RefreshableState scheduleDelayed(@NonNull Runnable run, long times, @NonNull TimeUnit unit) {
            // After disposal, new work is dropped and the shared ActionUtils.INSTANCE is returned.
            if (disposed) {
                return ActionUtils.INSTANCE;
            }

            Runnable decoratedRun = RxJavaPlugins.onSchedule(run);
            unnamed.ScheduledRunnable scheduledRunnable = new unnamed.ScheduledRunnable(decoratedRun, tasks);
            // The task is added to the group before it is submitted, so the group already holds it
            // when the executor may start running it.
            tasks.add(scheduledRunnable);

            try {
                scheduledRunnable.setFuture(times <= 0L ? executor.submit((Callable<Object>)scheduledRunnable) : executor.schedule((Callable<Object>)scheduledRunnable, times, unit));
                return scheduledRunnable;
            } catch (RejectedExecutionException ex) {
                // A rejected submission disposes the whole worker, so every later call on it
                // returns ActionUtils.INSTANCE at once.
                refresh();
                RxJavaPlugins.onError(ex);
                return ActionUtils.INSTANCE;
            }
        }

        @Override
        public boolean isReady() {
            // Reports the disposed flag, which becomes true once refresh has run.
            return disposed;
        }

        @Override
        public void refresh() {
            // Once the flag is set, later calls do nothing, so the group is normally refreshed
            // only once.
            if (!disposed) {
                disposed = true;
                tasks.refresh();
            }
        }
    }
}
