/*
 * Adds one throwable as suppressed to another after checking that neither argument is null.
 */
package unnamed;

import kotlin.SinceKotlin;
import kotlin.internal.HidesMembers;

import org.jetbrains.annotations.NotNull;

public class ThrowablesKt {

    @SinceKotlin(version = "1.1")
    @HidesMembers
    public static final void addSuppressed(@NotNull Throwable throwable, @NotNull Throwable exception) {
        NullSafeEquals.checkNotNullParameter(throwable, "$this$addSuppressed");
        NullSafeEquals.checkNotNullParameter(exception, "exception");

        // Passing the same object twice is ignored, since Java's Throwable.addSuppressed rejects
        // self-suppression with an IllegalArgumentException.
        if (throwable != exception) {

            ThrowableSuppressor2.INSTANCE.addSuppressed(throwable, exception);

            return;
        }

    }

}
