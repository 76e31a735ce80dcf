/*
 * An abstract scheduler that hands work to Worker instances and returns RefreshableState handles,
 * where isReady reports disposal and refresh disposes. Each scheduling call creates a fresh worker
 * and passes the Runnable through RxJavaPlugins.onSchedule. It then wraps the Runnable: one-shot
 * work goes into ScheduledRunnable, which refreshes its worker after running, and periodic work
 * goes into DisposableTask. Worker.schedulePeriodically drives a PeriodicTask that reschedules
 * itself after each run, keeping ticks aligned to the first start unless the clock moves outside a
 * drift tolerance.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.annotations.Nullable;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler2 {

    /**
     * Read once at class load from the system property rx3.scheduler.drift-tolerance, in minutes
     * with a default of 15, then converted to nanoseconds; 15 minutes is 900,000,000,000 ns.
     */
    public static final long DRIFT_TOLERANCE_NANOS = TimeUnit.MINUTES.toNanos(Long.getLong("rx3.scheduler.drift-tolerance", 15L));

    @NonNull
    public RefreshableState scheduleNow(@NonNull Runnable r) {
        return this.scheduleDelayed(r, 0L, TimeUnit.NANOSECONDS);
    }

    @NonNull
    public RefreshableState scheduleDelayed(@NonNull Runnable r, long delay, @NonNull TimeUnit timeUnit) {
        // A new worker is created per call, and the returned ScheduledRunnable refreshes it when
        // the task finishes or is cancelled.
        Worker worker = this.createWorker();
        r = RxJavaPlugins.onSchedule(r);
        ScheduledRunnable launch = new ScheduledRunnable(r, worker);
        worker.scheduleDelayed(launch, delay, timeUnit);
        return launch;
    }

    @NonNull
    public RefreshableState schedulePeriodically(@NonNull Runnable r, long initialDelay, long period, @NonNull TimeUnit timeUnit) {
        RefreshableState sched;
        Worker worker = this.createWorker();
        r = RxJavaPlugins.onSchedule(r);
        DisposableTask task = new DisposableTask(r, worker);
        sched = worker.schedulePeriodically(task, initialDelay, period, timeUnit);
        // If the worker returns the ActionUtils.INSTANCE handle, that same handle goes back to the
        // caller. Otherwise the DisposableTask is returned, and refreshing it also refreshes the
        // worker.
        if (sched == ActionUtils.INSTANCE) {
            return sched;
        } else {
            return task;
        }
    }

    @NonNull
    public abstract Worker createWorker();

    public abstract static class Worker implements RefreshableState {
        public long now(@NonNull TimeUnit timeUnit) {
            // Wall-clock time in the requested unit. Converting to a coarser unit truncates, so
            // 1,500 ms requested as seconds gives 1.
            return timeUnit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }

        @NonNull
        public RefreshableState schedule(@NonNull Runnable r) {
            return this.scheduleDelayed(r, 0L, TimeUnit.NANOSECONDS);
        }

        @NonNull
        public abstract RefreshableState scheduleDelayed(@NonNull Runnable runnable, long delay, @NonNull TimeUnit timeUnit);

        @NonNull
        public RefreshableState schedulePeriodically(@NonNull Runnable r, long initialDelay, long period, @NonNull TimeUnit timeUnit) {
            // sequential is built around first and receives each rescheduled handle through
            // replace. It is returned to the caller, so one handle stands for the whole series.
            AtomicDisposable first = new AtomicDisposable();
            final AtomicDisposable sequential = new AtomicDisposable(first);
            r = RxJavaPlugins.onSchedule(r);
            long periodInNanoseconds = timeUnit.toNanos(period);
            long firstNowNanoseconds = this.now(TimeUnit.NANOSECONDS);
            // Example: with initialDelay 2 s, period 5 s and now at 100 s, the first run targets
            // 102 s and later ticks target 107 s, 112 s, and so on.
            long firstStartInNanoseconds = firstNowNanoseconds + timeUnit.toNanos(initialDelay);

            PeriodicTask periodicTask = new PeriodicTask(firstStartInNanoseconds, r, firstNowNanoseconds, sequential, periodInNanoseconds);
            RefreshableState d = this.scheduleDelayed(periodicTask, initialDelay, timeUnit);
            // The ActionUtils.INSTANCE handle is passed straight back and no series handle is
            // returned.
            if (d == ActionUtils.INSTANCE) {
                return d;
            } else {
                first.replace(d);
                return sequential;
            }
        }

        public final class PeriodicTask implements Runnable {
            @NonNull
            public final Runnable task;
            @NonNull
            public final AtomicDisposable sequentialDisposable;
            public final long periodNanos;
            /**
             * Base for aligned ticks: the first start, or a rebased value after a clock jump, so
             * that each tick is nextNanos + executionCount * periodNanos.
             */
            public long nextNanos;
            /**
             * Clock reading at the previous run, or at scheduling time before the first run; used
             * to detect clock jumps.
             */
            public long lastRunNanos;
            /**
             * Count of ticks scheduled after the first start; it is multiplied by the period to
             * find the next tick.
             */
            public long executionCount;

            public PeriodicTask(long firstStartInNanoseconds, @NonNull Runnable r, long firstNowNanoseconds, @NonNull AtomicDisposable sequential, long periodInNanoseconds) {
                this.task = r;
                this.sequentialDisposable = sequential;
                this.periodNanos = periodInNanoseconds;
                this.lastRunNanos = firstNowNanoseconds;
                this.nextNanos = firstStartInNanoseconds;
            }

            @Override
            public void run() {
                this.task.run();
                // Once the series handle reports isReady, no further run is scheduled.
                if (!this.sequentialDisposable.isReady()) {
                    long nextTick;
                    long nextDelay;

                    // now is read after the task has run, so the task's own run time is subtracted
                    // from the next delay.
                    long nowNanoseconds = Worker.this.now(TimeUnit.NANOSECONDS);
                    long scheduledNanoseconds = this.lastRunNanos;

                    // The clock counts as steady when now is no more than the tolerance before the
                    // last reading, and less than one period plus the tolerance after it. Example:
                    // the first run happens at 102 s with a last reading of 100 s; count becomes
                    // 1, nextTick is 102 + 5 = 107 s, and the delay is 5 s. Running late at 103 s
                    // gives a 4 s delay, which keeps the grid.
                    if (nowNanoseconds + Scheduler2.DRIFT_TOLERANCE_NANOS >= scheduledNanoseconds && nowNanoseconds < scheduledNanoseconds + this.periodNanos + Scheduler2.DRIFT_TOLERANCE_NANOS) {
                        nextTick = this.nextNanos + ++this.executionCount * this.periodNanos;
                        nextDelay = nextTick - nowNanoseconds;
                    } else {
                        // After a jump the schedule restarts from now, and nextNanos is rebased so
                        // that the aligned formula gives the same tick. Example: now 5,000 s,
                        // period 5 s, count becoming 3 gives nextTick 5,005 s and nextNanos 5,005
                        // − 15 = 4,990 s.
                        nextTick = nowNanoseconds + this.periodNanos;
                        this.nextNanos = nextTick - ++this.executionCount * this.periodNanos;
                        nextDelay = nextTick - nowNanoseconds;
                    }
                    this.lastRunNanos = nowNanoseconds;

                    // Replacing the handle keeps the caller's single handle pointing at the
                    // pending run.
                    this.sequentialDisposable.replace(Worker.this.scheduleDelayed(this, nextDelay, TimeUnit.NANOSECONDS));
                }
            }
        }
    }

    public static final class DisposableTask implements RefreshableState, Runnable {

        @NonNull
        public final Runnable task;
        @NonNull
        public final Worker worker;

        /**
         * volatile so that a refresh from another thread is seen by run.
         */
        public volatile boolean disposed;

        public DisposableTask(@NonNull Runnable task, @NonNull Worker worker) {
            this.task = task;
            this.worker = worker;
        }

        @Override
        public boolean isReady() {
            return disposed;
        }

        @Override
        public void refresh() {
            // disposed is set before the worker is refreshed, so any later run skips the task.
            disposed = true;
            worker.refresh();
        }

        @Override
        public void run() {
            if (!disposed) {
                try {
                    task.run();
                } catch (Throwable ex) {
                    // Fatal errors are rethrown as they are. Other errors first refresh the
                    // worker; wrapOrThrow then rethrows Errors and RuntimeExceptions and wraps
                    // checked exceptions in a RuntimeException.
                    Exceptions.throwIfFatal(ex);
                    worker.refresh();
                    throw io.reactivex.rxjava3.internal.util.ExceptionHelper.wrapOrThrow(ex);
                }
            }
        }
    }

    public static final class ScheduledRunnable implements RefreshableState, Runnable {

        @NonNull
        public final Runnable task;
        @NonNull
        public final Worker worker;

        /**
         * Set only while run executes, so refresh can tell whether it is called from inside the
         * task.
         */
        @Nullable
        public Thread runner;

        public ScheduledRunnable(@NonNull Runnable task, @NonNull Worker worker) {
            this.task = task;
            this.worker = worker;
        }

        @Override
        public void run() {
            runner = Thread.currentThread();
            try {
                task.run();
            } finally {
                // The finally block refreshes the worker even if the task throws. runner is
                // cleared only afterwards, so refresh still sees the running thread.
                refresh();
                runner = null;
            }
        }

        @Override
        public boolean isReady() {
            // Reports the worker's state rather than a flag of its own.
            return worker.isReady();
        }

        @Override
        public void refresh() {
            // Called from the running thread with a SchedulerWorker, refresh shuts the worker
            // down. Otherwise, including cancellation from another thread, it calls the worker's
            // refresh.
            if (runner == Thread.currentThread() && worker instanceof SchedulerWorker) {
                ((SchedulerWorker)worker).shutdown();
            } else {
                worker.refresh();
            }
        }
    }
}
