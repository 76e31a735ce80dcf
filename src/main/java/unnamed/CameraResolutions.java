/*
 * AutoValue value type holding three camera Sizes. create builds instances through the generated
 * AutoValue_CameraResolutions subclass, which implements the three getters.
 */
package unnamed;

import android.util.Size;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class CameraResolutions {
    public static CameraResolutions create(Size firstSize, Size secondSize, Size thirdSize) {
        return new AutoValue_CameraResolutions(firstSize, secondSize, thirdSize);
    }

    public abstract Size getFirstSize();

    public abstract Size getSecondSize();

    public abstract Size getThirdSize();
}
