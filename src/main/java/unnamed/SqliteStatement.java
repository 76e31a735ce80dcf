package unnamed;

/**
 * Adds a count and a millisecond time to FieldWriter.
 */
public interface SqliteStatement extends FieldWriter {

    /**
     * Get count.
     *
     * @return count of this component
     */
    int getCount();

    /**
     * Get time in millis.
     *
     * @return time in millis of this component
     */
    long getTimeMillis();
}
