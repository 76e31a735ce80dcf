/*
 * A shared factory that gives every thread it creates the same fixed name; the threads are
 * returned unstarted.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class UpdateListenerThreadFactory implements ThreadFactory {

    public static final ThreadFactory INSTANCE = new UpdateListenerThreadFactory();

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "UpdateListenerExecutor");
    }
}
