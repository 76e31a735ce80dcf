/*
 * Immutable pair of a long value and optional extra data supplied by its creator.
 */
package unnamed;

import androidx.annotation.Nullable;

public class SequencedValue implements Resource {
    public final long value;
    @Nullable
    public final Object extra;

    public SequencedValue(long value, @Nullable Object extra) {
        this.value = value;
        this.extra = extra;
    }

    public long getValue() {
        return value;
    }

    /**
     * Return extra data provided by creator.
     */
    @Nullable
    public Object getExtra() {
        return extra;
    }

    /**
     * True only when value is exactly 0; extra is not considered.
     */
    public boolean isZero() {
        return value == 0;
    }
}
