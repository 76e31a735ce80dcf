package unnamed;

import java.io.IOException;

/**
 * The {@link MultiIOException} is designed to augment an {@link IOException} such that
 * additional exceptions may be added, allowing all failures to be represented by a single
 * exception object.
 */
public final class MultiIOException extends RuntimeException {
    /**
     * The first exception that has occurred.
     */
    public IOException firstException;
    /**
     * The last or recent exception that has occurred.
     */
    public IOException lastException;

    /**
     * Constructs a multi-exception with the given exception as the initial exception added to it.
     *
     * @param exception The exception which triggers the creation of this multi-exception.
     */
    public MultiIOException(final IOException exception) {
        super(exception);

        firstException = exception;
        lastException = exception;
    }

    /**
     * Attaches an exception to the first exception and remembers it as the last one.
     *
     * @param ex The exception to add.
     */
    public void addException(final IOException ex) {
        // lastException follows the latest one added, while the suppressed list lives on
        // firstException.
        ExceptionUtils.addSuppressed(firstException, ex);
        lastException = ex;
    }

    public IOException getFirstException() {
        return firstException;
    }

    public IOException getLastException() {
        return lastException;
    }

}
