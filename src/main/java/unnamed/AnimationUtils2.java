package unnamed;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.RestrictTo;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.quanorix.commongui.androidapi.rtf.RtfFormatter;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AnimationUtils2 {

    static {
        // The instance is built and dropped at once.
        new LinearInterpolator();
    }
    public static final TimeInterpolator FAST_OUT_SLOW_IN_INTERPOLATOR = new FastOutSlowInInterpolator();
    public static final TimeInterpolator FAST_OUT_LINEAR_IN_INTERPOLATOR = new FastOutLinearInInterpolator();
    public static final TimeInterpolator LINEAR_OUT_SLOW_IN_INTERPOLATOR = new LinearOutSlowInInterpolator();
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


	/**
	 * Hides soft keyboard related with given {@code view}.
	 */
	public static void hideKeyboard(@NonNull View view) {
		// Uses the view's window token; a view not attached to a window has none to hide.
		Context context = view.getContext();
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * Shows soft keyboard related with given {@code view}.
	 */
	public static void showKeyboard(View view) {
		Context context = view.getContext();
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.showSoftInput(view, 0);
		}
	}

	/**
	 * Starts animation of the given {@code drawable}, which must be an {@link AnimationDrawable}
	 *
	 * @param drawable an animated image
	 */
	public static void startAnimation(Drawable drawable) {
		// Throws ClassCastException for any drawable that is not an AnimationDrawable.
		AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
		animationDrawable.start();
	}

	/**
	 * Stops animation of the given {@code drawable}, which must be an {@link AnimationDrawable}
	 *
	 * @param drawable an animated image
	 */
	public static void stopAnimation(Drawable drawable) {
		AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
		animationDrawable.stop();
	}

	/**
	 * Starts animation of the {@code imageView} if possible
	 *
	 * @param imageView an animated image
	 */
	public static void startAnimatedImage(ImageView imageView) {
		Drawable drawable = imageView.getDrawable();
		if (drawable instanceof AnimationDrawable) {
			// Posted so the start runs on the view's queue, after the view is attached and laid
			// out.
			imageView.post(() -> AnimationUtils2.startAnimation(drawable));
		}
	}

	/**
	 * Stops animation of the {@code imageView} if possible
	 *
	 * @param imageView an animated image
	 */
	public static void stopAnimatedImage(ImageView imageView) {
		Drawable drawable = imageView.getDrawable();
		if (drawable instanceof AnimationDrawable) {
			// Posted like the start, so the stop keeps its order relative to a pending start.
			imageView.post(() -> AnimationUtils2.stopAnimation(drawable));
		}
	}

	public static void setSpannableText(TextView view, int resId) {
		view.setText(ResourceUtils.getText(resId), TextView.BufferType.SPANNABLE);
	}

	public static void setRtfText(TextView view, int resId, StringCallback callback) {
		// The link movement method is what makes spans in the formatted text respond to taps.
		view.setText(RtfFormatter.buildSpannableWithDefaults(ResourceUtils.getString(resId), callback),
				TextView.BufferType.SPANNABLE);
		view.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Sets the background of the {@code target} with preserving current padding values.
	 * @param target view to set background on
	 * @param resId resource identifier of the background
	 */
	public static void setBackgroundKeepPadding(View target, int resId) {
		// Padding is read before the change because setting a background resource can replace it
		// with the drawable's own padding.
		final int left = target.getPaddingLeft();
		final int top = target.getPaddingTop();
		final int right = target.getPaddingRight();
		final int bottom = target.getPaddingBottom();

		target.setBackgroundResource(resId);

		// Restores the saved padding over whatever the new background applied.
		target.setPadding(left, top, right, bottom);
	}
}
