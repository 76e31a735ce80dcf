/*
 * Keeps one process-wide ExecutorFactory in a volatile static field, so a replacement becomes
 * visible to all threads.
 */
package unnamed;

/**
 * Holds the shared executor factory.
 */
public final class ExecutorFactoryProvider {

    public static volatile ExecutorFactory instance = new DefaultExecutorFactory(null);

    public static ExecutorFactory getInstance() {
        return instance;
    }
}
