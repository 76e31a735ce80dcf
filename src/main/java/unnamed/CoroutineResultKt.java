/*
 * Converts a Result-style value into the state object stored for a finished coroutine. A success
 * value passes through, or is wrapped together with an onCancellation handler when one is given. A
 * failure becomes CompletedExceptionally. The stack-recovery variant may first rebuild the
 * exception's trace from the calling frame, and the $default variant fills in omitted arguments
 * from a bit mask.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CoroutineResultKt {
    @Nullable
    public static final <T> Object toStateWithStackRecovery(@NotNull Object result, @NotNull Continuation2<?> caller) {
        Throwable exception = Result3.getFailureException(result);
        // The trace is recovered only when the debug flag is on and the caller is a
        // CoroutineStackFrame. Otherwise the original exception is stored.
        Object completedExceptionally = exception == null ? result : new CompletedExceptionally(DebugFlags.isStackTraceRecoveryEnabled() && (caller instanceof CoroutineStackFrame) ? StackTraceRecovery.recoverStackTrace(exception, (CoroutineStackFrame) caller) : exception, false, 2, null);
        return completedExceptionally;
    }

    @Nullable
    public static final <T> Object toStateWithOnCancellation(@NotNull Object result, @Nullable UnaryFunction<? super Throwable, KotlinUnit> onCancellation) {
        Throwable exception = Result3.getFailureException(result);
        if (exception == null) {
            if (onCancellation != null) {
                result = new CompletedWithCancellation(result, onCancellation);
            }
            return result;
        }
        return new CompletedExceptionally(exception, false, 2, null);
    }

    public static Object toStateWithOnCancellation$default(Object result, UnaryFunction onCancellation, int mask, Object marker) {
        // If bit 0 of mask is set, the caller omitted onCancellation, so it defaults to null and a
        // success value is returned unwrapped.
        if ((mask & 1) != 0) {
            onCancellation = null;
        }
        return toStateWithOnCancellation(result, onCancellation);
    }
}
