/*
 * Wraps Collections.singleton, which gives an immutable one-element set, and passes the result
 * through NullChecks before returning it.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class SetUtils {
    @NotNull
    public static final <T> Set<T> singleton(T element) {
        Set<T> singleton = Collections.singleton(element);

        NullChecks.checkNotNullWithMessage(singleton, "java.util.Collections.singleton(element)");

        return singleton;
    }
}
