package unnamed;

/**
 * Runs the fetcher again with the input the combiner derives from the previous result,
 * until the combiner returns null or the retry count is used up.
 */
public final class RetryHelper {

    /**
     * Returns the last fetcher result; a combiner null stops early, and exceptions from the
     * fetcher propagate unchanged.
     */
    public static <TInput, TResult, TException extends Throwable> TResult retry(
            int retryCount, TInput initialInput, ThrowingFunction<TInput, TResult, TException> fetcher, Combiner<TInput, TResult> combiner) throws TException {

        // A count below 1 still runs the fetcher once, with no combiner call.
        if (retryCount < 1) {
            return fetcher.apply(initialInput);
        }

        TResult result;
        TInput input = initialInput;

        do {
            result = fetcher.apply(input);
            input = combiner.combine(input, result);
        } while (null != input && --retryCount >= 1);

        return result;
    }
}
