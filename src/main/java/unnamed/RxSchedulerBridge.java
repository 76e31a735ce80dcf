package unnamed;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/** Runs the project's {@link Scheduler2} work on an RxJava {@link Scheduler} (io, computation, main thread). */
public final class RxSchedulerBridge extends Scheduler2 {
    public final Scheduler scheduler;

    public RxSchedulerBridge(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public static Scheduler2 of(Scheduler scheduler) {
        return new RxSchedulerBridge(scheduler);
    }

    @NonNull
    @Override
    public Worker createWorker() {
        return new BridgeWorker(scheduler.createWorker());
    }

    static final class BridgeWorker extends Worker {
        final Scheduler.Worker worker;

        BridgeWorker(Scheduler.Worker worker) {
            this.worker = worker;
        }

        @Override
        public long now(@NonNull TimeUnit timeUnit) {
            return worker.now(timeUnit);
        }

        @NonNull
        @Override
        public RefreshableState scheduleDelayed(@NonNull Runnable runnable, long delay, @NonNull TimeUnit timeUnit) {
            Disposable d = worker.schedule(runnable, delay, timeUnit);
            return new RefreshableState() {
                @Override
                public boolean isDisposed() {
                    return d.isDisposed();
                }

                @Override
                public void dispose() {
                    d.dispose();
                }
            };
        }

        @Override
        public boolean isDisposed() {
            return worker.isDisposed();
        }

        @Override
        public void dispose() {
            worker.dispose();
        }
    }
}
