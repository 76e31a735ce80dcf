package unnamed;

/**
 * Callback that receives one result payload.
 */
public interface PayloadResultListener {
    void onResult(ResultPayload result);
}
