/*
 * Checked exception carrying a detail message and, optionally, the exception that caused it.
 */
package unnamed;

public class DataException extends Exception {
    public DataException(String detailMessage) {
        super(detailMessage);
    }

    public DataException(String detailMessage, Exception nestedException) {
        super(detailMessage, nestedException);
    }
}
