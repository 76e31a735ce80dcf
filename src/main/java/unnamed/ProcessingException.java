/*
 * Checked exception that requires a non-null message and can wrap a non-null causing exception.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class ProcessingException extends Exception {

    public ProcessingException(@NonNull String pMessage) {
        super(pMessage);
    }

    public ProcessingException(@NonNull String pMessage, @NonNull Exception pException) {
        super(pMessage, pException);
    }
}
