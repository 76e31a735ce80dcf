/*
 * Records, for each original exception, the exceptions it suppressed, kept in a CompletionCache.
 */
package unnamed;

import java.util.Objects;

public final class SuppressionTracker extends SuppressionStrategy {
    public final CompletionCache suppressedMap = new CompletionCache();

    @Override
    public final void suppress(Throwable originalException, Throwable secondException) {
        // The self check runs first, so two null arguments raise IllegalArgumentException rather
        // than NullPointerException.
        if (secondException == originalException) {
            throw new IllegalArgumentException("Self suppression is not allowed.", secondException);
        }
        Objects.requireNonNull(secondException, "The suppressed exception cannot be null.");

        this.suppressedMap.getSuppressedExceptions(originalException).add(secondException);
    }
}
