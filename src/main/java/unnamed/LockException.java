/*
 * Defines an exception that takes a non-null message and can wrap a nullable cause, passing both
 * to MessageRequiredException.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LockException extends MessageRequiredException {
    public LockException(@NonNull String str) {
        super(str);
    }

    public LockException(@NonNull String str, @Nullable Throwable th) {
        super(str, th);
    }
}
