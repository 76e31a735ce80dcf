/*
 * Resumes a continuation with a result while honouring its dispatcher and its Job's cancellation.
 * A DispatchedContinuation is handed to its dispatcher when dispatch is needed, or passed to
 * dispatchUnconfined when an unconfined loop is already active. Otherwise it is resumed inline on
 * the current thread while the event loop's use count is raised, and queued unconfined events are
 * then drained. Any other callback is resumed directly.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DispatchedContinuationKt {
    public static final StringValue UNDEFINED = new StringValue("UNDEFINED");

    static {
        new StringValue("REUSABLE_CLAIMED");
    }

    public static final StringValue getUndefined() {
        return UNDEFINED;
    }

    @InternalCoroutinesApi
    public static final <T> void resumeCancellableWith(@NotNull ContinuationCallback<? super T> continuationCallback, @NotNull Object result, @Nullable UnaryFunction<? super Throwable, Unit> unaryFunction) {
        if (continuationCallback instanceof DispatchedContinuation) {
            DispatchedContinuation dispatched = (DispatchedContinuation) continuationCallback;
            // The result and the optional handler are folded into one state object up front,
            // because both hand-off paths store it in _state, along with resumeMode 1, before
            // passing the continuation on.
            Object state = CompletionStateKt.toState(result, unaryFunction);
            if (dispatched.dispatcher.isDispatchNeeded(dispatched.getContext())) {
                dispatched._state = state;
                dispatched.resumeMode = 1;
                dispatched.dispatcher.dispatch(dispatched.getContext(), dispatched);
                return;
            }

            DebugFlags.isAssertionsEnabled();
            EventLoop privateEventLoop = ThreadLocalEventLoop.INSTANCE.a();
            if (privateEventLoop.isUnconfinedLoopActive()) {
                dispatched._state = state;
                dispatched.resumeMode = 1;
                privateEventLoop.dispatchUnconfined(dispatched);
                return;
            }
            // The use count is raised before running inline and is lowered on each exit path
            // below, including when the call in the catch block throws.
            privateEventLoop.incrementUseCount(true);
            try {
                Job job = dispatched.getContext().get(Job.Key);
                boolean cancelled = true;
                // A missing Job or an active one means not cancelled. Otherwise b receives the
                // state and the exception, and the continuation is resumed with a failure carrying
                // the Job's CancellationException instead of the result.
                if (job == null || job.isActive()) {
                    cancelled = false;
                } else {
                    CancellationException cancellationException = job.getCancellationException();
                    dispatched.b(state, cancellationException);
                    Result3.Companion companion = Result3.Companion;
                    dispatched.resumeWith(Result3.box(ResultKt.createFailure(cancellationException)));
                }

                if (!cancelled) {
                    CoroutineContext context = dispatched.getContext();
                    // The coroutine's thread context is installed around the resume and restored
                    // both on return and when resumeWith throws, before the exception propagates.
                    Object updateThreadContext = ThreadContextKt.updateThreadContext(context, dispatched.countOrElement);
                    try {
                        dispatched.continuation.resumeWith(result);
                        Unit unit = Unit.INSTANCE;
                        ThreadContextKt.restoreThreadContext(context, updateThreadContext);
                    } catch (Throwable e) {
                        ThreadContextKt.restoreThreadContext(context, updateThreadContext);
                        throw e;
                    }
                }

                // drain the unconfined event queue
                do {

                } while (privateEventLoop.processUnconfinedEvent());
            } catch (Throwable fatal) {
                // A Throwable from the resume or the drain loop is passed to dispatched.i with a
                // null second argument.
                try {
                    dispatched.i(fatal, null);
                } catch (Throwable failure) {
                    privateEventLoop.decrementUseCount(true);
                    throw failure;
                }
            }
            privateEventLoop.decrementUseCount(true);
            return;
        }
        continuationCallback.resumeWith(result);
    }

    public static void resumeCancellableWith$default(ContinuationCallback continuationCallback, Object result, UnaryFunction unaryFunction, int i, Object marker) {
        // This is the Kotlin default-argument bridge: bit 2 of the mask marks the handler as
        // omitted, so it defaults to null.
        if ((i & 2) != 0) {
            unaryFunction = null;
        }
        resumeCancellableWith(continuationCallback, result, unaryFunction);
    }
}
