/*
 * Callback that receives a result wrapped in a PrioritizedPayload.
 */
package unnamed;

public interface ResultCallback7<T> {
    void onResult(PrioritizedPayload<T> payload);
}
