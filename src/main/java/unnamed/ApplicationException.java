/*
 * Unchecked exception that carries only a detail message.
 */
package unnamed;

public final class ApplicationException extends RuntimeException {
    public ApplicationException(String detailMessage) {
        super(detailMessage);
    }
}
