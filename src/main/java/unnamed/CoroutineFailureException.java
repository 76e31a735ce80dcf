/*
 * Unchecked exception that carries a required message and the Throwable that caused it, both
 * passed straight to RuntimeException.
 */
package unnamed;

import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;

@InternalCoroutinesApi
public final class CoroutineFailureException extends RuntimeException {
    public CoroutineFailureException(@NotNull String message, @NotNull Throwable cause) {
        super(message, cause);
    }
}
