/*
 * Rethrows any exception, checked ones included, without wrapping or declaring it, by casting to a
 * type parameter inferred as unchecked.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class Exceptions {

    public static void rethrow(@NonNull Exception exception) {
        sneakyThrow(exception);
    }

    @SuppressWarnings("unchecked")
    public static <E extends Throwable> void sneakyThrow(@NonNull Throwable error) throws E {
        throw (E) error;
    }

}
