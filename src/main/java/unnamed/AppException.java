/*
 * Abstract unchecked exception base that carries either a message or a wrapped cause.
 */
package unnamed;

public abstract class AppException extends RuntimeException {
    public AppException(String str) {
        super(str);
    }

    public AppException(Throwable th) {
        super(th);
    }
}
