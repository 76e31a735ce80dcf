/*
 * Groups ViewPropertyAnimatorWrapper instances so they start together with a shared duration,
 * interpolator and listener, and reports a single start and a single end for the whole group.
 * Setters that check running ignore changes while the set runs. start pushes the shared settings
 * onto each animator and marks the set running. The internal listener clears running once every
 * animator has reported onViewHidden.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.annotation.RestrictTo;

import java.util.ArrayList;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class AnimationSet {
    public boolean running;

    public final ArrayList<ViewPropertyAnimatorWrapper> animators = new ArrayList<>();

    /**
     * -1 means no shared duration. start overrides an animator's duration only when this is 0 or
     * more, so a duration of 0 is applied.
     */
    public long duration = -1;

    public Interpolator interpolator;

    public ViewActionListener listener;
    /**
     * Attached to each animator only if listener is set when start runs. Its counters persist
     * across runs until reset clears them after the final end.
     */
    public final EmptyViewListener animatorListener =
            new EmptyViewListener() {
                public int endCount = 0;
                public boolean started = false;

                @Override
                public void onViewHidden(View toolbar) {
                    // Example: with three animators, the third onViewHidden makes endCount 3,
                    // forwards one onViewHidden(null), then resets the counters and clears
                    // running.
                    endCount++;
                    if (endCount == animators.size()) {
                        if (listener != null) {
                            listener.onViewHidden(null);
                        }
                        reset();
                    }
                }

                @Override
                public void onViewClicked(View toolbar) {
                    // Only the first onViewClicked of a run is forwarded; the rest return early
                    // until reset.
                    if (started) {
                        return;
                    }
                    started = true;
                    if (listener != null) {
                        listener.onViewClicked(null);
                    }
                }

                public void reset() {
                    endCount = 0;
                    started = false;
                  markStopped();
                }
            };

    public AnimationSet() {
    }

    public void cancel() {
        if (!running) {
          return;
        }
        for (ViewPropertyAnimatorWrapper animator : animators) {
            animator.cancel2();
        }
        // Clearing running lets the set be configured and started again.
        running = false;
    }

    public void markStopped() {
        running = false;
    }

    public AnimationSet add(ViewPropertyAnimatorWrapper animator2) {
        if (!running) {
            animators.add(animator2);
        }
        return this;
    }

    public AnimationSet addPair(
            ViewPropertyAnimatorWrapper animator1, ViewPropertyAnimatorWrapper animator2) {
        animators.add(animator1);
        // The second animator's start delay equals the first's duration, so it begins when the
        // first one ends.
        animator2.setStartDelay2(animator1.getDuration2());
        animators.add(animator2);
        return this;
    }

    public AnimationSet setDuration(long duration) {
        if (!running) {
            this.duration = duration;
        }
        return this;
    }

    public AnimationSet setInterpolator(Interpolator interpolator) {
        if (!running) {
            this.interpolator = interpolator;
        }
        return this;
    }

    public AnimationSet setListener(ViewActionListener listener) {
        if (!running) {
            this.listener = listener;
        }
        return this;
    }

    public void start() {
        if (running) {
            return;
        }
        for (ViewPropertyAnimatorWrapper animator : animators) {
            if (duration >= 0) {
                animator.setDuration2(duration);
            }
            if (interpolator != null) {
                animator.setInterpolator2(interpolator);
            }
            if (listener != null) {
                animator.setListener2(animatorListener);
            }
            animator.start2();
        }
        // Set only after every animator has started; any further start call returns early until
        // running is cleared.
        running = true;
    }
}
