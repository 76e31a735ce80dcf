package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.jvm.JvmField;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * Marks exceptionally completed result.
 */
public class CompletedExceptionally {
    // Updates the "_handled" field, looked up by its name
    public static final AtomicIntegerFieldUpdater handledUpdater =
            AtomicIntegerFieldUpdater.newUpdater(CompletedExceptionally.class, "_handled");

    @NotNull
    @JvmField
    public final Throwable cause;

    /**
     * Must stay a volatile int named exactly "_handled". The updater looks it up by that name when
     * the class initialises.
     */
    public volatile int _handled;

    public CompletedExceptionally(@NotNull Throwable cause, boolean handled) {
        this.cause = cause;
        this._handled = handled ? 1 : 0;
    }

    public final boolean isHandled() {
        return _handled != 0;
    }

    public final boolean markHandled() {
        // Only the first caller to flip 0 to 1 gets true. Every later call, or one on an instance
        // created as handled, gets false.
        return handledUpdater.compareAndSet(this, 0, 1);
    }

    @Override
    @NotNull
    public String toString() {
        return DebugStringsKt.getClassSimpleName(this) + "[" + cause + "]";
    }

    // Default-argument form: bit 2 of the mask means "handled" was omitted and defaults to false
    public CompletedExceptionally(Throwable cause, boolean handled, int mask, DefaultConstructorMarker marker) {
        // Mask 2 forces handled to false whatever was passed, while mask 0 keeps the passed value.
        this(cause, (mask & 2) != 0 ? false : handled);
    }
}
