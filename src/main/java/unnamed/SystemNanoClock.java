/*
 * Shared INSTANCE whose ids are System.nanoTime readings, which only order values within one
 * running process.
 */
package unnamed;

public final class SystemNanoClock extends StableIdProvider {
    public static final SystemNanoClock INSTANCE = new SystemNanoClock();

    @Override
    public long getStableId() {
        return System.nanoTime();
    }
}
