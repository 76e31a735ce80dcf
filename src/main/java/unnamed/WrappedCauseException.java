/*
 * Checked exception that carries a message and an optional underlying cause.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WrappedCauseException extends Exception {
    public WrappedCauseException(int causedId, @NonNull String message, @Nullable Throwable cause) {
        super(message, cause);
    }
}
