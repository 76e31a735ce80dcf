/*
 * Shared singleton continuation standing for a coroutine that has already finished: asking for its
 * context or resuming it throws IllegalStateException, and toString returns the same message.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class CompletedContinuation implements ContinuationCallback<Object> {

    @NotNull
    public static final CompletedContinuation instance = new CompletedContinuation();

    @Override // unnamed.ContinuationCallback
    @NotNull
    public CoroutineContext getContext() {
        throw new IllegalStateException("This continuation is already complete".toString());
    }

    @Override // unnamed.ContinuationCallback
    public void resumeWith(@NotNull Object obj) {
        throw new IllegalStateException("This continuation is already complete".toString());
    }

    @Override
    @NotNull
    public String toString() {
        return "This continuation is already complete";
    }
}
