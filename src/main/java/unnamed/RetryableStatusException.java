/*
 * Status error that also carries a retry count and a retry delay in milliseconds, alongside the
 * status code and text passed to BaseError.
 */
package unnamed;

public final class RetryableStatusException extends BaseError {

    public final int retryCount;
    public final long retryDelayMillis;

    public RetryableStatusException(int statusCode, String statusText, int retryCount, long retryDelayMillis) {
        super(statusCode, statusText);
        this.retryCount = retryCount;
        this.retryDelayMillis = retryDelayMillis;
    }
}
