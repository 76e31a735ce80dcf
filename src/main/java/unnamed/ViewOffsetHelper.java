package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Moves a view by a top and left offset from the position of its last layout, so the offsets
 * survive a new layout pass.
 */
public class ViewOffsetHelper {

    public final View view;

    public int layoutTop;
    public int layoutLeft;
    public int offsetTop;
    public int offsetLeft;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    /**
     * Records the position the view was laid out at, then applies the offsets on top of it.
     */
    public void onViewLayout() {
        layoutTop = view.getTop();
        layoutLeft = view.getLeft();
        updateOffsets();
    }

    public final void updateOffsets() {
        ViewCompat.offsetTopAndBottom(view, offsetTop - (view.getTop() - layoutTop));
        ViewCompat.offsetLeftAndRight(view, offsetLeft - (view.getLeft() - layoutLeft));
    }

    /**
     * @return true if the offset changed
     */
    public boolean setTopOffset(int offset) {
        if (offsetTop != offset) {
            offsetTop = offset;
            updateOffsets();
            return true;
        }
        return false;
    }

    /**
     * @return true if the offset changed
     */
    public boolean setLeftOffset(int offset) {
        if (offsetLeft != offset) {
            offsetLeft = offset;
            updateOffsets();
            return true;
        }
        return false;
    }

    public int getTopOffset() {
        return offsetTop;
    }

    public int getLeftOffset() {
        return offsetLeft;
    }
}
