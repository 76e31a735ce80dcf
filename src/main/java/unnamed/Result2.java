package unnamed;

/**
 * Outcome of a request: its data, or none with a timestamp that tells the delay before a retry
 * (-1 when the request failed). A result with data carries its duration there.
 */
public class Result2<T> {
    public final T value;
    public final long timestamp;

    public Result2(T value, long timestamp) {
        this.value = value;
        this.timestamp = timestamp;
    }

    public T getValue() {
        return value;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * True when the result carries no data, only its timestamp.
     */
    public boolean hasTimestamp() {
        return value == null;
    }
}
