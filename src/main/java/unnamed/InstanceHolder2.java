/*
 * Holds one shared single-thread executor provider, created when the class loads.
 */
package unnamed;

public final class InstanceHolder2 {
    public static final SingleThreadExecutorProvider INSTANCE = new SingleThreadExecutorProvider();

    public static SingleThreadExecutorProvider getInstance() {
        return INSTANCE;
    }
}
