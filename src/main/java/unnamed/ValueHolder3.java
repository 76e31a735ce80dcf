/*
 * Wraps one nullable string, and EMPTY is a shared instance whose value is null.
 */
package unnamed;

import androidx.annotation.Nullable;

public class ValueHolder3 {
    public static final ValueHolder3 EMPTY = new ValueHolder3(null);
    @Nullable
    public final String value;

    public ValueHolder3(@Nullable String str) {
        value = str;
    }

    @Nullable
    public String getValue() {
        return value;
    }
}
