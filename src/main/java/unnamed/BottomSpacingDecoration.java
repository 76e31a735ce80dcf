/*
 * Adds a fixed gap below every RecyclerView item except the last, so items are spaced apart
 * without extra space at the end of the list.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BottomSpacingDecoration extends RecyclerView.ItemDecoration {
    public int bottomSpacing;

    public BottomSpacingDecoration(int bottomSpacing) {
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        if (isNotLastItem(state, position)) {
            outRect.set(0, 0, 0, bottomSpacing);
        } else {
            outRect.setEmpty();
        }
    }

    /**
     * With 5 items, positions 0 to 3 get the gap and position 4 gets none.
     */
    public final boolean isNotLastItem(RecyclerView.State state, int position) {
        return position < state.getItemCount() - 1;
    }
}
