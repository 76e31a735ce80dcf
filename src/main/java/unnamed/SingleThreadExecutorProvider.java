/*
 * Supplies executors, creating a new single-thread executor from PackThreadFactory on each
 * request.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SingleThreadExecutorProvider implements Provider3 {

    public static Executor createExecutor() {
        ExecutorService executor = Executors.newSingleThreadExecutor(PackThreadFactory.INSTANCE);
        NullChecks.checkNotNull(executor);
        return executor;
    }

    @Override
    public final Object get() {
        // Each call builds another executor, so callers should keep and reuse the result.
        return createExecutor();
    }
}
