/*
 * Contract for a view taking part in nested scrolling started by a descendant: it accepts or
 * refuses the scroll, may consume movement and flings first, and receives what remains.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public interface NestedScrollingParent {
    boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes);
    void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes);
    void onStopNestedScroll(@NonNull View target);
    void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed,
                        int dxUnconsumed, int dyUnconsumed);
    /**
     * Implementations write the x and y distances they consumed into the consumed array.
     */
    void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed);
    boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed);
    boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY);
}
