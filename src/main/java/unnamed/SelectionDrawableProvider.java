/*
 * Draws a selection drawable over a RecyclerView and answers geometry queries for selection
 * lookups. The constructor validates its inputs, resolves the drawable and adds an item decoration
 * that paints it, so setDrawBounds and clearDrawable only change the bounds and invalidate the
 * view. Points and item rectangles are reported in content coordinates by adding the current
 * scroll offsets, and child indexes are mapped to adapter positions.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.selection.ItemKeyProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class SelectionDrawableProvider<K> extends SelectionDetails.SelectionDetailsBase<K> {

    public static final Rect emptyRect = new Rect(0, 0, 0, 0);

    public final RecyclerView recyclerView;
    public final Drawable selectionDrawable;
    public final ItemKeyProvider<K> keyProvider;
    public final SelectionTracking.SelectionPredicate<K> selectionObserver;

    public SelectionDrawableProvider(
            @NonNull RecyclerView pRecyclerView,
            @DrawableRes int pSelectionDrawable,
            @NonNull ItemKeyProvider<K> pKeyProvider,
            @NonNull SelectionTracking.SelectionPredicate<K> pSelectionObserver) {

        // Checked before it is dereferenced to load the drawable.
        Preconditions.checkArgument(pRecyclerView != null);
        this.recyclerView = pRecyclerView;

        this.selectionDrawable =
                pRecyclerView.getContext().getResources().getDrawable(pSelectionDrawable);

        Preconditions.checkArgument(this.selectionDrawable != null);
        Preconditions.checkArgument(pKeyProvider != null);
        Preconditions.checkArgument(pSelectionObserver != null);
        this.keyProvider = pKeyProvider;
        this.selectionObserver = pSelectionObserver;

        // onDrawOver runs after the children are drawn, so the drawable appears on top of the
        // items.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDrawOver(Canvas pC, RecyclerView pParent, RecyclerView.State pState) {
                SelectionDrawableProvider.this.drawSelection(pC);
            }
        });
    }

    @Override
    public void bindRecycler(@NonNull RecyclerView.OnScrollListener pListener) {
        recyclerView.addOnScrollListener(pListener);
    }

    @Override
    public void unbindRecycler(@NonNull RecyclerView.OnScrollListener pListener) {
        recyclerView.removeOnScrollListener(pListener);
    }

    /**
     * Draws selection state for the current rendered view.
     */
    public void drawSelection(@NonNull Canvas pC) {
        selectionDrawable.draw(pC);
    }

    @Override
    public SelectionDetails<K> newLookup() {
        return new SelectionDetails<>(this, keyProvider, selectionObserver);
    }

    @Override
    public void clearDrawable() {
        // Empty bounds make the drawable paint nothing; invalidate makes the decoration run again.
        selectionDrawable.setBounds(emptyRect);
        recyclerView.invalidate();
    }

    @Override
    public void setDrawBounds(@NonNull Rect pBounds) {
        selectionDrawable.setBounds(pBounds);
        recyclerView.invalidate();
    }

    @Override
    public Point translatePoint(@NonNull Point pPoint) {
        // Turns a view point into content coordinates; with scroll offsets (0, 300), the point
        // (10, 20) becomes (10, 320).
        return new Point(
                pPoint.x + recyclerView.computeHorizontalScrollOffset(),
                pPoint.y + recyclerView.computeVerticalScrollOffset());
    }

    @Override
    public Rect getItemRect(int pPosition) {
        // The argument is an index among attached children, not an adapter position; the hit
        // rectangle is shifted by the same offsets as translatePoint so both use one coordinate
        // space.
        View child = recyclerView.getChildAt(pPosition);
        Rect result = new Rect();
        child.getHitRect(result);
        result.left += recyclerView.computeHorizontalScrollOffset();
        result.right += recyclerView.computeHorizontalScrollOffset();
        result.top += recyclerView.computeVerticalScrollOffset();
        result.bottom += recyclerView.computeVerticalScrollOffset();
        return result;
    }

    @Override
    public int getItemPosition(int pAt) {
        // Maps a child index to its adapter position.
        return recyclerView.getChildAdapterPosition(recyclerView.getChildAt(pAt));
    }

    @Override
    public int getColumnCount() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager yields several columns; any other layout manager counts as one
        // column.
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        // Counts attached children only, not all adapter items.
        return recyclerView.getChildCount();
    }

    @Override
    public boolean hasItemAt(int pAt) {
        // True only when a view holder is bound for that adapter position.
        return recyclerView.findViewHolderForAdapterPosition(pAt) != null;
    }
}
