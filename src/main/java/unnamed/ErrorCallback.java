package unnamed;

import androidx.annotation.NonNull;

/**
 * Callback for failures of an operation; it always receives a non-null exception.
 */
public interface ErrorCallback {

    /**
     * Invoked when some error occurs during an operation.
     *
     * @param exception Exception that occurred during an operation.
     */
    void onError(@NonNull Exception exception);
}
