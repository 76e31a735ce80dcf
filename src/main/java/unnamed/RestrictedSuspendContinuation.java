/*
 * Base for restricted-suspension continuations, which only accept an empty coroutine context. The
 * constructor rejects any other context, and getContext always reports the empty one.
 */
package unnamed;

import kotlin.SinceKotlin;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SinceKotlin(version = "1.3")
public abstract class RestrictedSuspendContinuation extends ContinuationBase {

    public RestrictedSuspendContinuation(@Nullable ContinuationCallback<Object> continuation) {
        super(continuation);
        // A null continuation is accepted, but one with any context other than the empty singleton
        // throws IllegalArgumentException.
        if (continuation != null && continuation.getContext() != EmptyContext.INSTANCE) {
            throw new IllegalArgumentException(
                    "Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    /**
     * Always returns the empty context, whatever the wrapped continuation holds.
     */
    @Override
    @NotNull
    public yb1 getContext() {
        return EmptyContext.INSTANCE;
    }

}
