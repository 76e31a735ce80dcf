/*
 * Builds executors that always run on a single thread and are wrapped so callers cannot
 * reconfigure them. Both factory methods ignore their sizing and mode arguments.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DefaultExecutorFactory implements ExecutorFactory {

    /**
     * The placeholder argument is ignored; this overload only delegates to the no-argument
     * constructor.
     */
    public DefaultExecutorFactory(Placeholder placeholder) {
        this();
    }

    public DefaultExecutorFactory() {
    }

    @Override
    @NonNull
    public final ScheduledExecutorService newScheduledPool(int size, ThreadFactory threadFactory, int mode) {
        // size and mode are ignored, so the pool always has exactly one thread made by
        // threadFactory.
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, threadFactory));
    }

    @Override
    @NonNull
    public final ExecutorService newFixedPool(ThreadFactory threadFactory, int mode) {
        // One core and one maximum thread with an unbounded queue, so tasks run one at a time in
        // submission order and never get rejected for capacity.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        // Lets the single thread exit after 60 idle seconds, so an idle executor holds no live
        // thread; a new one is started for the next task.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The wrapper hides the ThreadPoolExecutor, so callers cannot cast it back to change the
        // pool size or timeout.
        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }
}
