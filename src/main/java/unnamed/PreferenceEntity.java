package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Simple light-weight key-value store for primitive values.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@Entity
public class PreferenceEntity {
    /**
     * The key of the Preference.
     */
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "key")
    public String key;

    /**
     * Constructs a Preference with key and the long value.
     *
     * @param key   The key of the preference.
     * @param value The value of the preference.
     */
    public PreferenceEntity(@NonNull String key, long value) {
        this.key = key;
        this.longValue = value;
    }

    /**
     * A boolean is stored as a long, with 1 for true and 0 for false. So a true boolean preference
     * equals a long preference holding 1.
     */
    public PreferenceEntity(@NonNull String key, boolean value) {
        this(key, value ? 1L : 0L);
    }

    /**
     * Value of the preference when it is {@code long} type.
     */
    @ColumnInfo(name = "long_value")
    @Nullable
    public Long longValue;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PreferenceEntity)) return false;

        PreferenceEntity that = (PreferenceEntity) o;

        if (!key.equals(that.key)) return false;
        // Two null values count as equal. This keeps equals consistent with hashCode, which maps a
        // null value to 0.
        return longValue != null ? longValue.equals(that.longValue) : that.longValue == null;
    }

    @Override
    public int hashCode() {
        int result = key.hashCode();
        result = 31 * result + (longValue != null ? longValue.hashCode() : 0);
        return result;
    }
}
