/*
 * Runs RxJava-style work on one dedicated thread of a ScheduledThreadPoolExecutor built from the
 * given ThreadFactory. Each scheduling method passes the runnable through RxJavaPlugins.onSchedule
 * and wraps it in a task object. A delay of zero or less submits the task at once, and any other
 * delay schedules it. The returned future is stored in the wrapper so the caller can cancel the
 * work. A rejected submission is reported through RxJavaPlugins.onError rather than thrown. The
 * volatile disposed flag, set by refresh or shutdown, makes scheduleDelayed and schedule return
 * ActionUtils.INSTANCE instead of queuing work.
 */
package unnamed;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.annotations.Nullable;

import java.util.concurrent.Callable;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class SchedulerWorker extends Scheduler2.Worker {
    public volatile boolean disposed;
    public final ScheduledExecutorService executor;

    public SchedulerWorker(ThreadFactory threadFactory) {
        executor = createExecutor(threadFactory);
    }

    public static ScheduledExecutorService createExecutor(ThreadFactory threadFactory) {
        // One thread; cancelled tasks leave the queue at once.
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1, threadFactory);
        executor.setRemoveOnCancelPolicy(true);
        return executor;
    }

    @Override
    public void refresh() {
        // shutdownNow, unlike shutdown, also drops queued tasks and interrupts the running one.
        // The disposed check turns repeat calls into no-ops.
        if (!this.disposed) {
            this.disposed = true;
            this.executor.shutdownNow();
        }
    }

    public RefreshableState scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        RunnableCallTask call = new RunnableCallTask(RxJavaPlugins.onSchedule(run));
        try {
            call.setFuture(delay <= 0
                ? this.executor.submit(call)
                : this.executor.schedule(call, delay, unit));
            return call;
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            return ActionUtils.INSTANCE;
        }
    }

    public RefreshableState schedulePeriodicDirect(
        Runnable run,
        long initialDelay,
        long period,
        TimeUnit unit) {
        Runnable decoratedRun = RxJavaPlugins.onSchedule(run);
        // scheduleAtFixedRate throws IllegalArgumentException for a period of zero or less. Such a
        // period instead runs the task once, after initialDelay, as a CancellableTask that keeps a
        // reference to the executor.
        if (period <= 0L) {
            CancellableTask task =
                new CancellableTask(decoratedRun, this.executor);
            try {
                task.setTaskFuture(
                    initialDelay <= 0L
                        ? this.executor.submit(task)
                        : this.executor.schedule(task, initialDelay, unit));
                return task;
            } catch (RejectedExecutionException ex) {
                RxJavaPlugins.onError(ex);
                return ActionUtils.INSTANCE;
            }
        } else {
            CancellableRunnable job = new CancellableRunnable(decoratedRun);
            try {
                job.setFuture(
                    this.executor.scheduleAtFixedRate(
                        job,
                        initialDelay,
                        period,
                        unit));
                return job;
            } catch (RejectedExecutionException ex) {
                RxJavaPlugins.onError(ex);
                return ActionUtils.INSTANCE;
            }
        }
    }

    public void shutdown() {
        if (!this.disposed) {
            this.disposed = true;
            this.executor.shutdown();
        }
    }

    @NonNull
    public ScheduledRunnable scheduleActual(
        Runnable run, long delayTime, @NonNull TimeUnit unit, @Nullable DisposableContainer parent
    ) {
        Runnable decoratedRun = RxJavaPlugins.onSchedule(run);
        ScheduledRunnable job = new ScheduledRunnable(decoratedRun, parent);

        // When a non-null parent refuses the job, the job is returned without ever being
        // submitted.
        if (parent != null && !parent.add(job)) {
            return job;
        }

        try {
            // The Callable<?> cast selects the Callable overloads of submit and schedule.
            job.setFuture(
                delayTime <= 0 ?
                    executor.submit((Callable<?>) job) :
                    executor.schedule((Callable<?>) job, delayTime, unit)
            );
        } catch (RejectedExecutionException ex) {
            // A rejected job never runs, so it is removed from the parent it was just added to.
            if(parent != null ) {
                parent.delete(job);
            }
            RxJavaPlugins.onError(ex);
        }
        return job;
    }

    @Override
    @NonNull
    public RefreshableState scheduleDelayed(@NonNull Runnable run, long delay, @NonNull TimeUnit unit) {
        if (!this.disposed) {
            return this.scheduleActual(run, delay, unit, null);
        }
        return ActionUtils.INSTANCE;
    }

    @Override
    public boolean isReady() {
        // Returns true once the worker has been disposed.
        return disposed;
    }


    @Override
    @NonNull
    public RefreshableState schedule(@NonNull Runnable run) {
        // A delay of 0 sends scheduleActual down the submit branch, so the null unit is never
        // read.
        return scheduleDelayed(run, 0, null);
    }
}
