/*
 * Null check that returns its argument or throws NullPointerException.
 */
package unnamed;

import java.util.Objects;

import org.checkerframework.checker.nullness.compatqual.NonNullDecl;

public final class NonNullChecks {

    @NonNullDecl
    public static <T> T requireNonNull(@NonNullDecl T value) {
        return Objects.requireNonNull(value);
    }
}
