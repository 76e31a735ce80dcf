/*
 * Checked exception that can carry a message, a cause, or neither.
 */
package unnamed;

public final class ApiException extends Exception {
    public ApiException() {
    }

    public ApiException(String str) {
        super(str);
    }

    public ApiException(Throwable th) {
        super(th);
    }
}
