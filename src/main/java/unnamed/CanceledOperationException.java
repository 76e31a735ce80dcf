/*
 * Unchecked exception for a canceled operation, where a null message is replaced by a fixed
 * default text.
 */
package unnamed;

import androidx.annotation.Nullable;

public class CanceledOperationException extends RuntimeException {

    public CanceledOperationException(@Nullable String message) {
        super(NullSafe.toStringOrDefault(message, "The operation has been canceled."));
    }
}
