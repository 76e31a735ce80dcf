package unnamed;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Periodic task of a scheduler: runs the wrapped runnable on each tick until disposed. A failure
 * marks the task DONE, so it is not rescheduled, and goes to RxPlugins.
 */
public final class CancellableRunnable extends FutureDisposable implements Runnable {

    public CancellableRunnable(Runnable runnable) {
        super(runnable);
    }

    @Override
    public void run() {
        runner = Thread.currentThread();
        try {
            runnable.run();
            runner = null;
        } catch (Throwable ex) {
            runner = null;
            lazySet(DONE);
            RxJavaPlugins.onError(ex);
            throw ex;
        }
    }
}
