/*
 * Error subclass that carries only a message; because it extends Error, catch blocks for Exception
 * do not catch it.
 */
package unnamed;

public class ProcessingError extends Error {
    public ProcessingError(String message) {
        super(message);
    }
}
