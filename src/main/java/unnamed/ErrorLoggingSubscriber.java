package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Coroutine with a KotlinUnit result. Any failure that reaches E goes to the context's exception
 * handler.
 */
public class ErrorLoggingSubscriber extends i<KotlinUnit> {
    /**
     * @param context context of this coroutine
     * @param active  whether the coroutine starts active
     */
    public ErrorLoggingSubscriber(@NotNull yb1 context, boolean active) {
        super(context, active);
    }

    /**
     * Hands the exception to the handler of the coroutine's context.
     * @param t exception
     * @return always true, the exception counts as handled
     */
    @Override public boolean E(@NotNull Throwable t) {
        CoroutineExceptions.handleCoroutineException(c(), t);
        return true;
    }
}
