package unnamed;

/**
 * A piece of work without input or result that may throw.
 */
@FunctionalInterface
public interface Action {
    void run() throws Throwable;
}
