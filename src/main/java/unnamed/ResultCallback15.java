package unnamed;

/**
 * Callback, получающий результат.
 */
public interface ResultCallback15<ResultT> {
    /**
     * Called with the result once it is ready.
     */
    void onResult(ResultT result);
}
