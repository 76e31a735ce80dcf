package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Behavior that keeps a vertical and horizontal offset of its view across layouts.
 */
public class OffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    /**
     * Created lazily on the first layout. Until then, offsets are kept in the pending fields.
     */
    public ViewOffsetHelper offsetHelper;

    /**
     * Temporary variable used to save vertical offset.
     */
    public int pendingTopOffset = 0;

    /**
     * Temporary variable used to save horizontal offset.
     */
    public int pendingLeftOffset = 0;

    public OffsetBehavior() {
    }

    /**
     * Constructor for inflating the behavior from layout.
     *
     * @param context The {@link Context}.
     * @param attrs   The {@link AttributeSet}.
     */
    public OffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the current vertical offset of the view.
     *
     * @return offset of the view, or 0 before the first layout.
     */
    public int getTopOffset() {
        return offsetHelper != null ? offsetHelper.getTopOffset() : 0;
    }

    /**
     * Lays out the child by calling
     * {@link CoordinatorLayout#onLayoutChild(View, int)}.
     *
     * @param parent The {@link CoordinatorLayout}.
     * @param child  The {@link View}.
     */
    public void layoutChild(CoordinatorLayout parent, V child,
                            int parentWidthMeasureSpec) {
        parent.onLayoutChild(child, parentWidthMeasureSpec);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child,
                                 int parentWidthMeasureSpec) {
        // The child is laid out first and onViewLayout records its new position. Pending offsets
        // are then applied on top of that position.
        layoutChild(parent, child, parentWidthMeasureSpec);

        if (offsetHelper == null) {
            offsetHelper = new ViewOffsetHelper(child);
        }
        offsetHelper.onViewLayout();

        if (pendingTopOffset != 0) {
            offsetHelper.setTopOffset(pendingTopOffset);
            // Cleared after use so the next layout does not apply the offset again.
            pendingTopOffset = 0;
        }
        if (pendingLeftOffset != 0) {
            offsetHelper.setLeftOffset(pendingLeftOffset);
            pendingLeftOffset = 0;
        }

        // Returning true tells CoordinatorLayout that this behavior already laid out the child.
        return true;
    }

    /**
     * Sets the vertical offset of the view.
     *
     * @param offset the vertical offset in pixels.
     * @return Returns whether or not the offset was changed.
     */
    public boolean setTopOffset(int offset) {
        if (offsetHelper != null) {
            return offsetHelper.setTopOffset(offset);
        } else {
            // Before the first layout, the offset is stored and false is returned, even though it
            // is applied at that layout.
            pendingTopOffset = offset;
        }
        return false;
    }
}
