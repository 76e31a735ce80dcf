/*
 * Value object holding a required tag bundle, a timestamp and a rotation in degrees, with equals,
 * hashCode and toString over all three. equals accepts any PlaceholderValue and compares through
 * its getters, so another implementation with the same values counts as equal.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class TaggedImageInfo extends PlaceholderValue {
    public final StringIntegerMap tagBundle;
    public final long timestamp;
    public final int rotationDegrees;

    public TaggedImageInfo(StringIntegerMap tagBundle, long timestamp, int rotationDegrees) {
        // Rejects a null bundle at construction, so equals, hashCode and toString can dereference
        // it.
        Objects.requireNonNull(tagBundle, "Null tagBundle");
        this.tagBundle = tagBundle;
        this.timestamp = timestamp;
        this.rotationDegrees = rotationDegrees;
    }

    @Override
    @NonNull
    public StringIntegerMap getTagBundle() {
        return this.tagBundle;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public int getRotationDegrees() {
        return this.rotationDegrees;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof PlaceholderValue) {
            PlaceholderValue that = (PlaceholderValue) other;
            return this.tagBundle.equals(that.getTagBundle()) && this.timestamp == that.getTimestamp() && this.rotationDegrees == that.getRotationDegrees();
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Mixes the fields in a fixed order with multiplier 1000003, so reordering the steps
        // changes every hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.tagBundle.hashCode();
        h$ *= 1000003;
        // Folds the long into an int by XORing its upper and lower halves; for 0x100000002 that is
        // 1 ^ 2 = 3.
        h$ ^= (int) (this.timestamp >>> 32 ^ this.timestamp);
        h$ *= 1000003;
        h$ ^= this.rotationDegrees;
        return h$;
    }

    @Override
    public String toString() {
        // The printed label is ImmutableImageInfo, not the class name.
        return "ImmutableImageInfo{tagBundle=" + this.tagBundle + ", timestamp=" + this.timestamp + ", rotationDegrees=" + this.rotationDegrees + "}";
    }
}
