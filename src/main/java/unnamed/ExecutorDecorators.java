/*
 * Routes executors through a replaceable static wrapper, which by default returns the same
 * executor unchanged.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorDecorators {
    
    public static ExecutorWrapper wrapper = executor -> executor;

    public static Executor wrapExecutor(Executor executor) {
        return wrapper.wrap(executor);
    }

}
