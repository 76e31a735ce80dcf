/*
 * Job node that runs a cancellation handler at most once, however many times invoke or apply is
 * called, using an atomic compare-and-set on the volatile _invoked field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InvokeOnCancelling extends CoroutineJobNode<CoroutineJob> {
    /**
     * The field name string must match _invoked exactly, or newUpdater fails when the class
     * initializes.
     */
    public static final AtomicIntegerFieldUpdater INVOKED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(InvokeOnCancelling.class, "_invoked");

    // updated by name through INVOKED_UPDATER
    @SuppressWarnings("unused")
    public volatile int _invoked;

    public InvokeOnCancelling(@NotNull CoroutineJob job, @NotNull UnaryFunction<? super Throwable, VoidResult> handler) {
        super(job);
        this.handler = (UnaryFunction<Throwable, VoidResult>) handler;
        this._invoked = 0;
    }

    public final UnaryFunction<Throwable, VoidResult> handler;


    @Override
    public void invoke(@Nullable Throwable cause) {
        // Only the caller that flips 0 to 1 runs the handler; concurrent and later calls see 1 and
        // return.
        if (INVOKED_UPDATER.compareAndSet(this, 0, 1)) {
            handler.apply(cause);
        }
    }

    @Override
    @NotNull
    public String toString() {
        return "InvokeOnCancelling[" + DebugNames.simpleClassName(this) + '@' + DebugNames.hexAddress(this) + ']';
    }

    @Override
    public Object apply(Object o) {
        // The argument is cast to Throwable, so a non-Throwable throws ClassCastException, while
        // null passes through to the handler.
        invoke((Throwable) o);
        return VoidResult.INSTANCE;
    }


}
