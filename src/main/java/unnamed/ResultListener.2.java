package unnamed;

/**
 * Callback that receives one result payload.
 */
public interface ResultListener {
    void onResult(ResultPayload result);
}
