/*
 * Two small continuation helpers: castCompletion hands back the same continuation object under a
 * narrower type parameter, and checkFrame only passes its argument to Intrinsics.d.
 */
package unnamed;

import kotlin.SinceKotlin;

import org.jetbrains.annotations.NotNull;

public final class CoroutineUtilsKt {
    @SinceKotlin(
       version = "1.3"
    )
    @NotNull
    public static final <T> Continuation<T> castCompletion(@NotNull Continuation<? super T> completion) {
        Intrinsics.d(completion, "completion");
        // Unchecked cast that creates no object and, because of erasure, checks no type at
        // runtime, so a wrong T only surfaces later as a ClassCastException where a value is used.
        return (Continuation<T>) completion;
    }

    @SinceKotlin(
       version = "1.3"
    )
    public static final void checkFrame(@NotNull Continuation<?> frame) {
        Intrinsics.d(frame, "frame");
    }
}
