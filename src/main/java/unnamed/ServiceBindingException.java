package unnamed;

/**
 * Signals a failure to bind to the service.
 */
public final class ServiceBindingException extends RuntimeException {
    /**
     * Unchecked, so callers need not declare it, and it always carries the same message.
     */
    public ServiceBindingException() {
        super("Failed to bind to the service.");
    }
}
