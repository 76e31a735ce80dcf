/*
 * Extends BaseError with a second code, an epoch-millisecond timestamp and a label.
 */
package unnamed;

public final class StampedRecord extends BaseError {

    public final int code;
    public final long timestampMillis;
    public final String label;

    public StampedRecord(int code, String description, int code2, long epochMilliseconds, String label) {
        super(code, description);
        // This field holds code2; the first code goes only to BaseError.
        this.code = code2;
        this.timestampMillis = epochMilliseconds;
        this.label = label;
    }
}
