/*
 * Routes an uncaught coroutine exception to the CoroutineExceptionHandler in its context. If the
 * context has no handler, or that handler itself throws, it falls back to
 * CoroutineExceptionHandlers.
 */
package unnamed;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;

public final class CoroutineExceptions {
    @InternalCoroutinesApi
    public static final void handleCoroutineException(@NotNull CoroutineContext context, @NotNull Throwable exception) {
        try {
            CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.Key);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable handlerException) {
            CoroutineExceptionHandlers.handleException(context, combineExceptions(exception, handlerException));
            return;
        }
        CoroutineExceptionHandlers.handleException(context, exception);
    }

    @NotNull
    public static final Throwable combineExceptions(@NotNull Throwable originalException, @NotNull Throwable handlerException) {
        // Identity check: if the handler rethrows the very same exception, it is reported once
        // rather than wrapped around itself.
        if (originalException == handlerException) {
            return originalException;
        } else {
            RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
            // The handler's failure becomes the cause and the original is attached as suppressed,
            // so both appear in the stack trace.
            Suppression.addSuppressed(runtimeException, originalException);
            return runtimeException;
        }
    }
}
