/*
 * Static argument, null and state checks. checkArgument and checkState format the message with
 * String.format only on failure, then throw IllegalArgumentException or IllegalStateException.
 * checkNotNull returns the reference or throws NullPointerException through
 * Objects.requireNonNull.
 */
package unnamed;

import java.util.Objects;

/**
 * Common preconditions
 */
public final class Preconditions2 {

    /**
     * The template uses String.format syntax such as %s. A bad specifier makes the failing check
     * throw an IllegalFormatException instead.
     */
    public static void checkArgument(boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(errorMessageTemplate, errorMessageArgs));
        }
    }

    public static <T> T checkNotNull(T reference) {
        return Objects.requireNonNull(reference);
    }

    public static <T> T checkNotNull(T reference, String errorMessage) {
        return Objects.requireNonNull(reference, errorMessage);
    }

    public static void checkState(boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
        if (!expression) {
            throw new IllegalStateException(String.format(errorMessageTemplate, errorMessageArgs));
        }
    }

}
