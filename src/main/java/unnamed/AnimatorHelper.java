/*
 * Runs every given animator in parallel on the set, after adding a do-nothing animator at the
 * front whose duration is the latest end time (start delay plus duration) among them, so the set
 * lasts at least that long.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import androidx.annotation.RestrictTo;

import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AnimatorHelper {
    public static void playTogetherAfterLongest(AnimatorSet animatorSet, List<Animator> items) {
        long longestDuration = 0L;

        int itemsCount = items.size();
        for (int i = 0; i < itemsCount; i++) {
            Animator item = items.get(i);
            // Example: a delay of 100 with a duration of 300, and a delay of 0 with a duration of
            // 250, give a longest value of 400.
            longestDuration = Math.max(longestDuration, item.getStartDelay() + item.getDuration());
        }

        // Add "dummy" animator that represents longest sequence to be played in parallel.
        Animator longestAnimator = ValueAnimator.ofInt(0, 0);
        longestAnimator.setDuration(longestDuration);
        // Inserting at index 0 changes the caller's list, so the list must be modifiable.
        items.add(0, longestAnimator);

        animatorSet.playTogether(items);
    }
}
