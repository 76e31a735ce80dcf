package unnamed;

public interface ResultCallback2<T> {
    /**
     * Receives the outcome of an operation.
     */
    void onResult(OperationResult<T> result);
}
