package unnamed;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

/**
 * Timed sample value with its source.
 */
@AutoValue
public abstract class PlaceholderValue implements TimedSample {
    /**
     * Factory method to create PlaceholderValue.
     * @param source Source of the value.
     * @param timestamp Date and time this belongs to.
     * @param positiveValue Value as of the given date and time.
     * @return New instance of PlaceholderValue.
     */
    public static TimedSample of(@NonNull StringIntegerMap source, long timestamp, int positiveValue) {
        return new AutoValue_PlaceholderValue(source, timestamp, positiveValue);
    }

    @Override
    @NonNull
    public abstract StringIntegerMap getSource();

    @Override
    public abstract long getTimestamp();

    @Override
    public abstract int getValue();
}
