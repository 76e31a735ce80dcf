/*
 * Builds metering points for a camera use case by dividing tap coordinates by fixed per-axis
 * scales. The aspect ratio handed to the parent comes from the use case's size, so the use case
 * must be bound before construction.
 */
package unnamed;

import android.graphics.PointF;
import android.util.Rational;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.camera.core.UseCase;

public class AspectRatioPointMapper extends MeteringPointFactory {
    @Nullable
    public static Rational getAspectRatio(@Nullable UseCase useCase) {
        if (useCase == null) {
            return null;
        }
        Size size = useCase.b();
        if (size != null) {
            return new Rational(size.getWidth(), size.getHeight());
        }
        // A non-null use case that reports no size fails construction here rather than producing a
        // ratio.
        throw new IllegalStateException("UseCase " + useCase + " is not bound.");
    }
    public final float scaleX;
    public final float scaleY;

    public AspectRatioPointMapper(float f, float f2, @NonNull UseCase useCase) {
        super(getAspectRatio(useCase));
        this.scaleX = f;
        this.scaleY = f2;
    }

    @Override
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    @NonNull
    public PointF toPointF(float f, float f2) {
        // Example: with scaleX 1080 and scaleY 1920, the point (540, 960) maps to (0.5, 0.5). A
        // zero scale yields infinity or NaN, not an exception.
        return new PointF(f / this.scaleX, f2 / this.scaleY);
    }
}
