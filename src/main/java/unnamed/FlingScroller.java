package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

/**
 * Computes scroll and fling offsets over time.
 */
public class FlingScroller {

	/**
	 * The coefficient that was calculated based on screen density.
	 */
	public final float physicalCoeff;

	/**
	 * Deceleration derived from the scroll friction and screen density.
	 */
	public float flingFriction;

	/**
	 * Interpolator used when scrolling; the viscous fluid curve is used when null.
	 */
	public Interpolator interpolator;

	/**
	 * Specifies if the flywheel should be enabled when flinging. If a new fling in the same direction is performed during an ongoing fling, the velocities will be added.
	 */
	public boolean flywheel;
	public int startX;
	public int startY;
	public int currX;
	public int currY;
	public float deltaX;
	public float deltaY;
	public int maxX;
	public int maxY;
	public int minX;
	public int minY;
	public long startTime;
	public int finalX;
	public int finalY;
	public int duration;
	public float durationReciprocal;
	public float distance;
	/**
	 * Tracks if the animation has finished.
	 */
	public boolean finished;
	/**
	 * Specifies the type of motion: 0 for a scroll, 1 for a fling.
	 */
	public int mode;
	/**
	 * Static property that defines the deceleration constant used to define the deceleration rate of the scroll.
	 */
	public static float DECELERATION_EXPONENT = (float) (Math.log(0.75) / Math.log(0.9));

	/**
	 * Fraction of the curve at which the spline turns; feeds START_TENSION and END_TENSION.
	 */
	private static final float INFLEXION = 0.4f;

	/**
	 * The target velocity used to calculate the target distance to scroll.
	 */
	public static float MAX_FLING_VELOCITY = 800.0f;

	public static float START_TENSION = INFLEXION;

	/**
	 * Used for timing interpolation.
	 */
	public static float END_TENSION = 1.0f - INFLEXION;

	/**
	 * The spline is sampled at 101 points, index 0 to 100, so index + 1 stays in range for t below
	 * 1.
	 */
	private static final int NB_SAMPLES = 100;
	public static final float[] SPLINE_POSITIONS = new float[NB_SAMPLES + 1];

	public static float SPLINE_STRETCH;

	public static float SPLINE_NORMALIZATION;

	static {
		float xMin = 0.0f;
		for (int i = 0; i <= NB_SAMPLES; i++) {
			float alpha = (float) i / NB_SAMPLES;

			float xMax = 1.0f;
			float x, tx, coef;
			// Bisects x in [xMin, 1] until the curve's time value is within 1E-5 of alpha; xMin
			// carries over between samples because alpha only grows.
			while (true) {
				x = xMin + (xMax - xMin) / 2.0f;
				coef = 3.0f * x * (1.0f - x);
				tx = coef * ((1.0f - x) * START_TENSION + x * END_TENSION) + x * x * x;
				if (Math.abs(tx - alpha) < 1E-5) break;
				if (tx > alpha) xMax = x;
				else xMin = x;
			}
			SPLINE_POSITIONS[i] = coef + x * x * x;
		}
		// Pins the last sample to exactly 1 so a fling ends at its full distance.
		SPLINE_POSITIONS[NB_SAMPLES] = 1.0f;

		SPLINE_STRETCH = 8.0f;

		SPLINE_NORMALIZATION = 1.0f;

		// SPLINE_NORMALIZATION must be 1 while computing the factor that maps viscousFluid(1.0f) to 1.
		SPLINE_NORMALIZATION = 1.0f / viscousFluid(1.0f);
	}

	public static float viscousFluid(float x) {
		x *= SPLINE_STRETCH;
		// Below 1 the curve follows x minus (1 - e^-x); above it approaches 1 from 0.3679, which
		// is 1/e, with 0.6321 = 1 - 1/e.
		x = (x < 1.0f) ? x - (1.0f - (float) Math.exp(-x)) : 0.36787945f + 0.63212055f * (1.0f - (float) Math.exp(1.0f - x));
		return x * SPLINE_NORMALIZATION;
	}

	public FlingScroller(Context ctx, Interpolator interpolator) {
		// Flywheel defaults on only for apps targeting Honeycomb or later.
		this(ctx, interpolator, ctx.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.HONEYCOMB);
	}

	public FlingScroller(Context ctx, Interpolator interpolator, boolean flywheel) {
		finished = true;
		this.interpolator = interpolator;
		// Density times 160 gives pixels per inch, e.g. density 2.0 gives 320.
		physicalCoeff = ctx.getResources().getDisplayMetrics().density * 160.0f;
		flingFriction = computeDeceleration(ViewConfiguration.getScrollFriction());
		this.flywheel = flywheel;
	}

	public final float computeDeceleration(float friction) {
		return physicalCoeff                  // pixels per inch
				* 386.0878f                   // g in inches/s^2
				* friction;
	}

	/**
	 * Returns the current velocity.
	 *
	 * @return The original velocity less the deceleration. Result may be negative.
	 * @see #getStartY()
	 * @see #getFinalY()
	 * @see #timePassed()
	 */
	public float getCurrVelocity() {
		// Despite its name, distance holds the start velocity from fling(); friction is halved and
		// scaled by 1000 for milliseconds.
		return distance - (flingFriction * timePassed()) / 2000.0f;
	}

	/**
	 * Returns the finalY.
	 *
	 * @return The finalY as an absolute distance from the origin.
	 */
	public final int getFinalY() {
		return finalY;
	}

	/**
	 * Returns the current Y offset in the scroll.
	 *
	 * @return The new Y offset as an absolute distance from the origin.
	 * @see #computeScrollOffset()
	 */
	public final int getCurrY() {
		return currY;
	}

	/**
	 * Returns the start Y offset in the scroll.
	 *
	 * @return The start Y offset as an absolute distance from the origin.
	 */
	public final int getStartY() {
		return startY;
	}

	/**
	 * Returns whether the scroller has finished scrolling.
	 *
	 * @return True if the scroller has finished scrolling, false otherwise.
	 */
	public final boolean isFinished() {
		return finished;
	}

	/**
	 * Force the finished field to a particular value.
	 *
	 * @param finished The new finished value.
	 */
	public final void setFinished(boolean finished) {
		this.finished = finished;
	}

	/**
	 * Call this when you want to know the new location. If it returns true, the animation is not yet finished. loc will be altered to provide the new
	 * location.
	 */
	public boolean computeScrollOffset() {
		if (finished) {
			return false;
		}

		int systemClock = (int) AnimationUtils.currentAnimationTimeMillis();
		// Both times are truncated to int before subtracting, so the difference stays correct
		// across int wraparound.
		int timePassed = systemClock - (int) startTime;

		if (timePassed < duration) {
			switch (mode) {
				case 0: { // scroll
					float sc = (float) timePassed * durationReciprocal;
					if (interpolator == null) {
						sc = viscousFluid(sc);
					} else {
						sc = interpolator.getInterpolation(sc);
					}

					currX = startX + Math.round(sc * deltaX);
					currY = startY + Math.round(sc * deltaY);
					break;
				}
				case 1: { // fling
					float timeCoef = timePassed / (float) duration;
					// timePassed < duration keeps timeCoef below 1, so index is at most 99.
					int index = (int) (timeCoef * NB_SAMPLES);
					// Linear interpolation between the two known points of the spline
					float t_inf = (float) index / NB_SAMPLES;
					float t_sup = (float) (index + 1) / NB_SAMPLES;
					float d_inf = SPLINE_POSITIONS[index];
					float d_sup = SPLINE_POSITIONS[index + 1];
					float distanceCoef = d_inf + (timeCoef - t_inf) / (t_sup - t_inf) * (d_sup - d_inf);

					currX = startX + Math.round(distanceCoef * (finalX - startX));
					currX = Math.min(currX, maxX);
					currX = Math.max(currX, minX);

					currY = startY + Math.round(distanceCoef * (finalY - startY));
					currY = Math.min(currY, maxY);
					currY = Math.max(currY, minY);

					// The fling may end early when clamping to the bounds reaches the final
					// position.
					if (currX == finalX && currY == finalY) {
						finished = true;
					}

					break;
				}
			}
		} else {
			// Once the duration has passed, the end position is applied and one last true is
			// returned so callers draw it.
			currX = finalX;
			currY = finalY;
			finished = true;
		}
		return true;
	}

	/**
	 * Start scrolling based on a fling gesture. The distance travelled will depend on the initial velocity of the fling.
	 *
	 * @param startX    Starting point of the scroll (X)
	 * @param startY    Starting point of the scroll (Y)
	 * @param velocityX Initial velocity of the fling (X) measured in pixels per second.
	 * @param velocityY Initial velocity of the fling (Y) measured in pixels per second
	 * @param minX      Minimum X value. The scroller will not scroll past this point.
	 * @param maxX      Maximum X value. The scroller will not scroll past this point.
	 * @param minY      Minimum Y value. The scroller will not scroll past this point.
	 * @param maxY      Maximum Y value. The scroller will not scroll past this point.
	 * @see #getCurrY()
	 * @see #getFinalY()
	 */
	@SuppressLint("FloatMath")
	public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
		// Continue a fling in progress
		if (flywheel && !finished) {
			float oldVel = getCurrVelocity();
			float dx = (float) (finalX - this.startX);
			float dy = (float) (finalY - this.startY);
			// hyp is zero when the previous fling had no extent, and the divisions then give NaN.
			float hyp = (float) Math.sqrt(dx * dx + dy * dy);
			float ndx = dx / hyp;
			float ndy = dy / hyp;

			float oldVelocityX = ndx * oldVel;
			float oldVelocityY = ndy * oldVel;
			// Velocities add only when both axes point the same way as the running fling.
			if (Math.signum((float) velocityX) == Math.signum(oldVelocityX) && Math.signum((float) velocityY) == Math.signum(oldVelocityY)) {
				velocityX += oldVelocityX;
				velocityY += oldVelocityY;
			}
		}

		mode = 1;
		finished = false;

		float velocity = (float) Math.sqrt(velocityX * velocityX + velocityY * velocityY);
		distance = velocity;

		// Duration grows as a power of velocity scaled to MAX_FLING_VELOCITY; a velocity of 0
		// takes the log of 0.
		duration = (int) (1000 * Math.exp(Math.log(START_TENSION * velocity / MAX_FLING_VELOCITY) / (DECELERATION_EXPONENT - 1.)));
		startTime = AnimationUtils.currentAnimationTimeMillis();
		this.startX = startX;
		this.startY = startY;

		// With zero velocity both coefficients are 1, but totalDistance is then 0, so the end
		// point equals the start.
		float coeffX = velocity == 0 ? 1.0f : velocityX / velocity;
		float coeffY = velocity == 0 ? 1.0f : velocityY / velocity;

		int totalDistance = (int) (MAX_FLING_VELOCITY * Math.exp(DECELERATION_EXPONENT / (DECELERATION_EXPONENT - 1.) * Math.log(START_TENSION * velocity / MAX_FLING_VELOCITY)));

		this.minX = minX;
		this.maxX = maxX;
		this.minY = minY;
		this.maxY = maxY;

		// Final point is clamped to the given bounds before the fling runs; currX and currY are
		// clamped again per frame.
		finalX = startX + Math.round(totalDistance * coeffX);
		// Pin to minX <= X <= maxX
		finalX = Math.min(finalX, this.maxX);
		finalX = Math.max(finalX, this.minX);

		finalY = startY + Math.round(totalDistance * coeffY);
		// Pin to minY <= Y <= maxY
		finalY = Math.min(finalY, this.maxY);
		finalY = Math.max(finalY, this.minY);
	}

	/**
	 * Start scrolling by providing a starting point and the distance to travel.
	 *
	 * @param startX Starting horizontal scroll offset in pixels. Positive numbers will scroll the content to the left.
	 * @param startY Starting vertical scroll offset in pixels. Positive numbers will scroll the content up.
	 * @param dx     Horizontal distance to travel. Positive numbers will scroll the content to the left.
	 * @param dy     Vertical distance to travel. Positive numbers will scroll the content up.
	 * @see #getCurrY()
	 * @see #getFinalY()
	 */
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		mode = 0;
		finished = false;
		this.duration = duration;
		startTime = AnimationUtils.currentAnimationTimeMillis();
		this.startX = startX;
		this.startY = startY;
		finalX = startX + dx;
		finalY = startY + dy;
		deltaX = dx;
		deltaY = dy;
		// A zero duration gives an infinite reciprocal, but computeScrollOffset() then skips
		// straight to the end.
		durationReciprocal = 1.0f / this.duration;
	}

	/**
	 * @return The number of milliseconds which have passed since the scroll or fling was started.
	 */
	public int timePassed() {
		return (int) (AnimationUtils.currentAnimationTimeMillis() - startTime);
	}
}
