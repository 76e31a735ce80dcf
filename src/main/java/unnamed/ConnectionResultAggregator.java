/*
 * Collects one connection outcome and message per client key and completes a latch once the
 * expected number of results has arrived. recordResult stores both entries, counts pendingCount
 * down and remembers any failure; at zero the latch gets an AvailabilityException built from all
 * outcomes if one failed, otherwise the message map.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.AvailabilityException;

import java.util.Map;
import java.util.Set;

public final class ConnectionResultAggregator {

    public CompletionLatch<Map<ClientKey<?>, String>> callback;

    public ObjectMapCollections<ClientKey<?>, String> messages;

    public ObjectMapCollections<ClientKey<?>, ConnectionOutcome> results;
    public int pendingCount;
    public boolean hasFailure;

    public final Set<ClientKey<?>> getClientKeys() {
        return results.keySet();
    }

    public final void recordResult(ClientKey<?> clientKey, ConnectionOutcome result,
                                   @Nullable String message) {
        results.put(clientKey, result);
        messages.put(clientKey, message);

        // Decrease pending count
        pendingCount--;

        // A repeated key overwrites its entries but still counts down, so the latch can complete
        // before every client has reported.
        if (!result.isSuccess()) {
            hasFailure = true;
        }

        if (pendingCount == 0) {
            if (hasFailure) {
                callback.setException(new AvailabilityException(results));
            } else {
                callback.setResult(messages);
            }
        }
    }
}
