/*
 * Nested-scrolling parent callbacks that add an input type argument to each call;
 * onNestedPreScroll reports the distance the parent takes through the consumed array.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public interface NestedScrollingParentCallbacks extends NestedScrollingParent {

    void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type);

    void onStopNestedScroll(@NonNull View target, int type);

    void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type);

    void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type);
}
