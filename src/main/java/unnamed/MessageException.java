/*
 * A LockException carrying a required message and an optional cause, both passed unchanged to the
 * superclass.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MessageException extends LockException {

    public MessageException(@NonNull String message) {
        super(message);
    }

    public MessageException(@NonNull String message, @Nullable Throwable cause) {
        super(message, cause);
    }
}
