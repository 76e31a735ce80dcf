/*
 * An unchecked exception that carries only a message; its constructor is marked for use within the
 * library group.
 */
package unnamed;

import androidx.annotation.RestrictTo;

public final class InternalStateException extends RuntimeException {

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public InternalStateException(String message) {
        super(message);
    }
}
