/*
 * Pairs a string key with a Class for its value type; both fields are final and marked non-null.
 * No equals or hashCode is defined, so instances compare by identity.
 */
package unnamed;

import androidx.annotation.NonNull;

public class TypedKey<T> {
    public final String key;
    public final Class<T> type;

    public TypedKey(@NonNull String key, @NonNull Class<T> type) {
        this.key = key;
        this.type = type;
    }

    public Class<T> getType() {
        return type;
    }

    public String getKey() {
        return key;
    }
}
