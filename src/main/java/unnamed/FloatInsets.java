/*
 * AutoValue-backed Insets with float edges. copyOf builds a new value object from any Insets, and
 * AutoValue generates equals, hashCode and toString over the four properties.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class FloatInsets implements Insets {


    @NonNull
    public static Insets copyOf(@NonNull Insets other) {
        return new AutoValue_FloatInsets(other.getTop(),
                other.getLeft(),
                other.getBottom(),
                other.getRight());
    }

    @Override
    public abstract float getLeft();

    @Override
    public abstract float getTop();

    @Override
    public abstract float getRight();

    @Override
    public abstract float getBottom();
}
