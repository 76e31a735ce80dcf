/*
 * Exception carrying a default throttling message; the time value passed to either constructor is
 * not stored.
 */
package unnamed;

public class ThrottledException extends BaseException {

    public ThrottledException(long timeAgo) {
        this("Fetch was throttled.", timeAgo);
    }

    public ThrottledException(String str, long ago) {
        super(str);
    }
}
