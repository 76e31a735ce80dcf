/*
 * Maps an input in [0,1] to a value by linear interpolation between evenly spaced table entries;
 * inputs at or beyond the ends clamp to 0 and 1.
 */
package unnamed;

import android.view.animation.Interpolator;

/**
 * An Interpolator based on provided table
 */
public abstract class TableInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public TableInterpolator(float[] values) {
        this.values = values;
        // Needs at least two values; with n values the spacing is 1/(n-1), e.g. 0.25 for five.
        this.step = 1f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }

        if (input <= 0f) {
            return 0f;
        }

        // Capping at length-2 keeps pos+1 inside the table.
        int pos = Math.min((int) (input * (values.length - 1)), values.length - 2);

        // Example: values {0, 0.5, 1} and input 0.75 give pos 1 and step 0.5, so 0.5 +
        // ((0.75-0.5)/0.5)*0.5 = 0.75.
        return values[pos] + (((input - (pos * step)) / step) * (values[pos + 1] - values[pos]));

    }
}
