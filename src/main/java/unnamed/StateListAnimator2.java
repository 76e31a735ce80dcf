/*
 * Runs one ValueAnimator per matching view state, tracking which entry is current and which
 * animator is running. addState registers entries in order, and setState picks the first entry
 * whose specs match the given state. The shared listener clears runningAnimator when that animator
 * ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.StateSet;

import androidx.annotation.RestrictTo;

import java.util.ArrayList;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class StateListAnimator2 {
    public final ArrayList<StateTuple> entries = new ArrayList();
    public StateTuple currentState = null;
    public ValueAnimator runningAnimator = null;
    public final Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            // The identity check stops a late end event from an older animator from clearing a
            // newer one that was started since.
            if (StateListAnimator2.this.runningAnimator == animation) {
                StateListAnimator2.this.runningAnimator = null;
            }

        }
    };

    public StateListAnimator2() {
    }

    public void addState(int[] specs, ValueAnimator animator) {
        StateTuple tuple = new StateTuple(specs, animator);
        // Every added animator shares this one listener, which is what lets runningAnimator be
        // cleared when it ends.
        animator.addListener(this.animatorListener);
        this.entries.add(tuple);
    }

    public final void cancelRunningAnimator() {
        if (this.runningAnimator != null) {
            this.runningAnimator.cancel();
            this.runningAnimator = null;
        }

    }

    public void endRunningAnimator() {
        if (this.runningAnimator != null) {
            // Unlike cancel, end jumps the animator to its final value before it is dropped.
            this.runningAnimator.end();
            this.runningAnimator = null;
        }

    }

    public void setState(int[] state) {
        StateListAnimator2.StateTuple match = null;
        int count = this.entries.size();

        for(int i = 0; i < count; ++i) {
            StateListAnimator2.StateTuple tuple = (StateListAnimator2.StateTuple)this.entries.get(i);
            // The first match in insertion order wins, so more specific specs must be added before
            // broader ones.
            if (StateSet.stateSetMatches(tuple.states, state)) {
                match = tuple;
                break;
            }
        }

        // If the same entry still matches, nothing restarts. If nothing matches, the current
        // animation is cancelled and none is started.
        if (match != this.currentState) {
            if (this.currentState != null) {
                this.cancelRunningAnimator();
            }

            this.currentState = match;
            if (match != null) {
                this.startAnimator(match);
            }

        }
    }

    public final void startAnimator(StateListAnimator2.StateTuple tuple) {
        this.runningAnimator = tuple.animator;
        this.runningAnimator.start();
    }

    public static class StateTuple {
        public final int[] states;
        public final ValueAnimator animator;

        public StateTuple(int[] states, ValueAnimator animator) {
            this.states = states;
            this.animator = animator;
        }
    }
}
