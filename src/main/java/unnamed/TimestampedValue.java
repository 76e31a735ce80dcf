/*
 * Pairs a value with a long timestamp; hasTimestamp treats 0 as no timestamp, so a real time of 0
 * reads as absent.
 */
package unnamed;

public class TimestampedValue<T> {

    public T value;
    public long timestamp;

    public TimestampedValue(T t, long j) {
        this.value = t;
        this.timestamp = j;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public T getValue() {
        return this.value;
    }

    public boolean hasTimestamp() {
        return this.timestamp != 0;
    }
}
