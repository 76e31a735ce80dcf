/*
 * Contract for processing one transport job against a target, with an exception callback passed
 * alongside.
 */
package unnamed;

public interface RequestHandler {
    void handle(TransportTarget transportTarget, RequestInfo transportJob, ExceptionCallback exceptionHandler);
}
