/*
 * Immutable wrapper around one non-null string, whose toString returns that string unchanged.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class StringValue {

    @NotNull
    public final String value;

    public StringValue(@NotNull String value) {
        this.value = value;
    }

    @NotNull
    @Override
    public String toString() {
        return this.value;
    }

}
