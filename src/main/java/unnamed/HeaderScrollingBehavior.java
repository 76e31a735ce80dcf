/*
 * Lays out a scrolling child below a header view that a subclass picks from the child's
 * CoordinatorLayout dependencies. Measuring gives a match_parent or wrap_content child the parent
 * height, less the header's measured height, plus getDependencyHeight. Layout places the child
 * under the header's bottom edge, then lifts it by an overlap computed from offsetDistance and the
 * subclass's getOverlayRatio. Every layout pass reuses the two Rect fields, and lastOffset keeps
 * the gap between the child's top and the header's bottom from the latest pass.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

public abstract class HeaderScrollingBehavior extends OffsetBehavior<View> {

    public final Rect dependencyRect = new Rect();
    public final Rect childRect = new Rect();
    /**
     * Largest overlap in pixels; a value of 0 turns the overlap off without consulting
     * getOverlayRatio.
     */
    public int offsetDistance;
    public int lastOffset = 0;

    public HeaderScrollingBehavior() {
    }

    public HeaderScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout coordinatorLayout, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        boolean handled = false;

        final int childLpHeight = child.getLayoutParams().height;
        // A child with a fixed height falls through and gets false, which leaves its measurement
        // to CoordinatorLayout.
        if (childLpHeight == CoordinatorLayout.LayoutParams.MATCH_PARENT || childLpHeight == CoordinatorLayout.LayoutParams.WRAP_CONTENT) {
            // If the child's height is set to match_parent/wrap_content then measure it
            // with the maximum visible height

            final List<View> dependencies = coordinatorLayout.getDependencies(child);
            final View header = findDependency(dependencies);
            if (header != null) {
                if (ViewCompat.getFitsSystemWindows(header) && !ViewCompat.getFitsSystemWindows(child)) {
                    // The header fits system windows but the child doesn't, so make the child fit too
                    ViewCompat.setFitsSystemWindows(child, true);

                    if (ViewCompat.getFitsSystemWindows(child)) {
                        // The child now fits system windows, so another measure pass is needed
                        child.requestLayout();
                        // Returning true skips measuring the child in this pass; the requested
                        // layout measures it again.
                        return true;
                    }
                }

                int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                if (availableHeight == 0) {
                    // If the measure spec doesn't specify a size, use the current height
                    availableHeight = coordinatorLayout.getHeight();
                }

                // With the default getDependencyHeight this equals availableHeight: 1000 - 200 +
                // 200 = 1000. A subclass returning 56 for a header 200 tall gives 856.
                final int height = availableHeight - header.getMeasuredHeight() + getDependencyHeight(header);
                final int heightMeasureSpec;
                // A match_parent child gets exactly this height, while a wrap_content child may
                // use up to it.
                if (childLpHeight == CoordinatorLayout.LayoutParams.MATCH_PARENT) {
                    heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
                } else {
                    heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
                }

                coordinatorLayout.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, heightMeasureSpec, heightUsed);
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        final View header = findDependency(parent.getDependencies(child));
        if (header != null) {
            final CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            final Rect availableRect = dependencyRect;
            // The rect starts at the header's bottom plus the top margin, and its height is the
            // parent height minus the bottom padding and the vertical margins. For example, a
            // parent 1000 tall with the header bottom at 200 and no padding or margins gives a
            // rect from 200 to 1200.
            availableRect.set(parent.getPaddingLeft() + lp.leftMargin,
                    header.getBottom() + lp.topMargin,
                    parent.getWidth() - parent.getPaddingRight() - lp.rightMargin,
                    parent.getHeight() + header.getBottom()
                            - parent.getPaddingBottom() - lp.bottomMargin);

            final WindowInsetsCompat parentInsets = parent.getLastWindowInsets();
            if (parentInsets != null
                    && ViewCompat.getFitsSystemWindows(parent)
                    && !ViewCompat.getFitsSystemWindows(child)) {
                // If we're set to handle insets but this child isn't, then it has been measured as
                // if there are no insets. We need to lay it out to match horizontally.
                // Top and bottom are already handled in the logic above
                availableRect.left += parentInsets.getSystemWindowInsetLeft();
                availableRect.right -= parentInsets.getSystemWindowInsetRight();
            }

            final Rect out = childRect;
            GravityCompat.apply(resolveGravity(lp.gravity),
                    child.getMeasuredWidth(), child.getMeasuredHeight(),
                    availableRect, out, layoutDirection);

            // For example, with the header bottom at 200, top gravity and an overlap of 35, the
            // child's top lands at 165.
            final int overlap = calculateOffset(header);

            child.layout(out.left, out.top - overlap, out.right, out.bottom - overlap);
            // This is taken before the overlap is applied, so with top gravity it equals the
            // child's top margin whatever the overlap is.
            lastOffset = out.top - header.getBottom();
        } else {
            // If we don't have a dependency, let super handle it
            super.layoutChild(parent, child, layoutDirection);
            lastOffset = 0;
        }
    }

    public final int calculateOffset(final View header) {
        int calculatedOffset = 0;
        if (offsetDistance != 0) {
            final float overlayRatio = getOverlayRatio(header);
            final int offsetRange = offsetDistance;
            // With a distance of 100, a ratio of 0.35 gives 35, a ratio of 1.5 gives 150 clamped
            // to 100, and a negative ratio gives 0. The cast truncates, so 0.359 also gives 35.
            calculatedOffset = androidx.core.math.MathUtils.clamp((int) (overlayRatio * offsetRange), 0, offsetRange);
        }
        return calculatedOffset;
    }

    public final int getOffsetDistance() {
        return offsetDistance;
    }

    public final void setOffsetDistance(int offsetDistance) {
        this.offsetDistance = offsetDistance;
    }

    public final int getLastOffset() {
        return lastOffset;
    }

    public static int resolveGravity(int gravity) {
        // NO_GRAVITY becomes start|top, which anchors the child to the top-start corner of the
        // available rect.
        return gravity == Gravity.NO_GRAVITY ? GravityCompat.START | Gravity.TOP : gravity;
    }

    public abstract View findDependency(List<View> dependencies);

    /**
     * Header height added back into the child's measured height; a subclass can override it to
     * leave part of the header out.
     */
    public int getDependencyHeight(View dependency) {
        return dependency.getMeasuredHeight();
    }

    public abstract float getOverlayRatio(View dependency);

}
