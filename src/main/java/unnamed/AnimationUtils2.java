package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AnimationUtils2 {

    static {
        // The instance is built and dropped at once.
        new LinearInterpolator();
    }
    public static final TimeInterpolator FAST_OUT_SLOW_IN_INTERPOLATOR = new EaseInInterpolator();
    public static final TimeInterpolator FAST_OUT_LINEAR_IN_INTERPOLATOR = new FastOutLinearInCurve();
    public static final TimeInterpolator LINEAR_OUT_SLOW_IN_INTERPOLATOR = new LinearOutSlowInCurve();
    public static final TimeInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();

    /**
     * Linear interpolate between a and b with parameter t.
     */
    public static float lerp(float a, float b, float t) {
        // t is not clamped; values outside 0 to 1 extrapolate past a or b.
        return a + t * (b - a);
    }

    /**
     * A rounding linear interpolator between start and end with a fraction t between 0 and 1.
     */
    public static int lerpInt(int a, int b, float t) {
        // Rounds only the offset, e.g. a=0, b=10, t=0.25 gives round(2.5) = 3.
        return a + Math.round(t * (b - a));
    }
}
