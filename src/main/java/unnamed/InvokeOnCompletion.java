/*
 * Completion node that attaches a handler to a job. invoke casts its argument to Throwable and
 * forwards it to complete, which passes the cause, possibly null, to the handler. invoke then
 * returns KotlinUnit.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InvokeOnCompletion extends CompletionHandlerNode<CoroutineJob> {
    @NotNull
    public final UnaryFunction<Throwable, KotlinUnit> handler;

    public InvokeOnCompletion(
            @NotNull CoroutineJob job, @NotNull UnaryFunction<? super Throwable, KotlinUnit> handler
    ) {
        super(job);
        // The cast drops the wildcard so apply takes a Throwable; a handler accepting any
        // supertype of Throwable accepts it.
        this.handler = (UnaryFunction<Throwable, KotlinUnit>) handler;
    }

    @Override
    public Object invoke(Object o) {
        // A null argument passes through unchanged; any non-Throwable throws ClassCastException.
        complete(((Throwable) o));
        return KotlinUnit.INSTANCE;
    }

    @Override
    public void complete(@Nullable Throwable cause) {
        handler.apply(cause);
    }

    @NotNull
    @Override
    public String toString() {
        return "InvokeOnCompletion[" + DebugNames.getClassSimpleName(this) + '@' + DebugNames.getIdentityHash(this) + ']';
    }
}
