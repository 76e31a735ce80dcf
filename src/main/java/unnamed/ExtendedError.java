/*
 * Error record that adds a numeric code, a timestamp, a category and details text, each set once,
 * to the type and title passed to BaseError.
 */
package unnamed;

public final class ExtendedError extends BaseError {
    public final int errorCode;
    public final long timestamp;
    public final String category;
    public final String details;

    public ExtendedError(int type, String title, int errorCode, long timestamp, String category, String details) {
        super(type, title);
        this.errorCode = errorCode;
        this.timestamp = timestamp;
        this.category = category;
        this.details = details;
    }
}
