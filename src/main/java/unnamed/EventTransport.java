package unnamed;

import com.google.android.datatransport.runtime.backends.b;

/**
 * Prepares events and creates the backend result for a batch of them.
 */
public interface EventTransport {

    /**
     * Prepare the {@link RequestInfo} for the backend.
     */
    RequestInfo prepareEvent(RequestInfo request);

    /**
     * Creates a {@link b} based on {@code batch}.
     */
    b createBackend(BatchBuilder batch);
}
