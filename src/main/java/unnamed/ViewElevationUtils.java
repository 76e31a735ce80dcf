/*
 * Lollipop-and-later helpers for a view's elevation. They either inflate a state list animator
 * from a styled attribute or build one in code that animates elevation, and they can set an
 * outline that follows the view's bounds.
 */
package unnamed;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.RequiresApi;

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public class ViewElevationUtils {
	public static final int[] stateListAnimatorAttrs = new int[]{android.R.attr.stateListAnimator};

	public static void loadStateListAnimator(View view, AttributeSet attrs,
											 int defStyleAttr, int defStyleRes) {
		Context context = view.getContext();
		TypedArray a = StyledAttributes.obtain(context, attrs, stateListAnimatorAttrs, defStyleAttr, defStyleRes);

		try {
			// Index 0 is the only attribute requested, stateListAnimator. When the style does not
			// set it, the view keeps its current animator.
			if (a.hasValue(0)) {
				StateListAnimator sla = AnimatorInflater.loadStateListAnimator(context,
						a.getResourceId(0, 0));
				view.setStateListAnimator(sla);
			}
		} finally {
			// Recycling in finally releases the TypedArray even when inflation throws.
			a.recycle();
		}
	}

	public static void applyElevation(View view, float elevation) {
		int duration = view.getResources().getInteger(IntegerResources.elevationAnimationDuration);
		StateListAnimator stateListAnimator = new StateListAnimator();

		// The first matching state set wins, so order matters. An enabled, liftable view that is
		// not lifted goes to zero, and any other enabled view animates to the given elevation.
		stateListAnimator.addState(new int[]{android.R.attr.enabled, AttrResources.stateLiftable, -AttrResources.stateLifted}, ObjectAnimator.ofFloat(view, "elevation", 0.0f)
				.setDuration(duration));

		stateListAnimator.addState(new int[]{android.R.attr.enabled}, ObjectAnimator.ofFloat(view, "elevation", elevation)
				.setDuration(duration));

		// The empty set catches everything else, such as disabled views, and jumps to zero with no
		// animation.
		stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(view, "elevation", 0.0f)
				.setDuration(0));

		view.setStateListAnimator(stateListAnimator);
	}

	public static void applyBoundsOutline(View view) {
		// The BOUNDS provider gives the view a rectangular outline matching its bounds, which
		// shapes its shadow.
		view.setOutlineProvider(ViewOutlineProvider.BOUNDS);
	}
}
