/*
 * Provides a horizontally scrolling RecyclerView whose items sit along a circular arc drawn as its
 * background, with the item nearest the middle shown largest and most opaque. The constructor
 * reads arc radius, crop and colour, then setupArc installs an ArcDrawable background, an
 * ArcLayoutManager and an ArcSnapHelper built from those values. The layout manager places
 * equal-width items side by side from a single scroll offset. It lifts, scales and fades each item
 * by its distance from the middle and reports the centred position to a PositionChangedListener.
 * Touches that start outside the drawn arc are refused so views beneath stay usable, and touch
 * dragging can be switched off.
 */
package com.quanorix.ems.gui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.ems2.megafon.R;

// Implements RecyclerView with horizontally scrollable arc-like menu
public class ArcRecyclerView extends RecyclerView {
    /**
     * Read by dispatchTouchEvent; when false, MOVE events are swallowed while DOWN and UP still
     * reach the list, so taps work but drags do not scroll.
     */
    public boolean touchScrollEnabled = true;

    public ArcRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    /**
     * Returning true for a swallowed MOVE marks it as handled, so the parent keeps sending the
     * rest of the gesture here.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When touchScrollEnabled=false, do not propagate MOVE event to RecyclerView to disable touch scrolling
        return (!touchScrollEnabled && ev.getAction() == MotionEvent.ACTION_MOVE) || super.dispatchTouchEvent(ev);
    }

    // Get position of most visible item
    public int getCurrentPosition() {
        ArcLayoutManager layoutManager = (ArcLayoutManager) getLayoutManager();
        // Returns NO_POSITION before a layout manager is set; the cast assumes the
        // ArcLayoutManager installed by setupArc, and any other manager type would throw
        // ClassCastException.
        return layoutManager != null ? layoutManager.getCenterPosition() : NO_POSITION;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        final int x = (int) e.getX();
        final int y = (int) e.getY();

        boolean result = false;
        // The background is cast to ArcDrawable as installed by setupArc; its oval holds the
        // circle from the most recent draw.
        ArcDrawable arcDrawable = (ArcDrawable) getBackground();

        // ArcRecyclerView intercepts user clicks out of its arc shape, by returning false.
        // This ensures that other elements, which are drawn under it are touchable.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            // Only the first event of a gesture is hit-tested against the arc; returning false for
            // DOWN sends the rest of that gesture elsewhere, so later events need no test.
            result = arcDrawable.contains(x, y);
        } else {
            result = true;
        }

        // super runs only when result is true, so a DOWN outside the arc never reaches the
        // RecyclerView scrolling logic.
        return result && super.onTouchEvent(e);
    }

    // Layout manager, which layouts items over the border of visible area, along the arc path
    public static class ArcLayoutManager extends RecyclerView.LayoutManager implements RecyclerView.SmoothScroller.ScrollVectorProvider {
        public final int arcRadius; // Radius of arc
        public final int arcCrop; // Crop of arc

        /**
         * Per-position flag telling whether a view for that position is attached;
         * layoutVisibleItems checks it so the same position is never added twice.
         */
        public final SparseBooleanArray attachedItems = new SparseBooleanArray();
        /**
         * Left edge of each position on the unscrolled sheet, equal to position * itemWidth; with
         * itemWidth 100, position 3 maps to 300.
         */
        public final SparseIntArray itemOffsets = new SparseIntArray();

        public int itemWidth; // Width of a child view
        public int itemHeight; // Height of a child view
        public int startOffset; // Left offset that centers the first item

        // Total horizontal scroll of items sheet
        public int scrollOffset;

        /**
         * Receives the centred position from notifyPositionChanged; when null, nothing is
         * reported.
         */
        public PositionChangedListener positionChangedListener;

        // Last reported child position
        public int lastPosition;

        /**
         * Both values are pixel sizes; the crop is subtracted from the radius for the arc height
         * and the alpha falloff.
         */
        public ArcLayoutManager(int arcRadius, int arcCrop) {
            this.arcRadius = arcRadius;
            this.arcCrop = arcCrop;
        }

        @Override
        public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
            // A new adapter starts from the first item: old views are dropped and the scroll is
            // reset before the next layout.
            removeAllViews();
            scrollOffset = 0;
        }

        @Override
        public void onScrollStateChanged(int state) {
            // Reporting only when scrolling settles avoids a callback for every position passed
            // during a fling.
            if (state == RecyclerView.SCROLL_STATE_IDLE) {
                notifyPositionChanged(false);
            }
        }

        @Override
        public void onLayoutCompleted(RecyclerView.State layoutState) {
            // Reports after each layout pass, so the initial position and a scrollToPosition jump
            // reach the listener; without force it fires only when the centred position differs
            // from lastPosition.
            notifyPositionChanged(false);
        }

        @Override
        public RecyclerView.LayoutParams generateDefaultLayoutParams() {
            return new RecyclerView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            // With no items, views are scrapped and the scroll reset, so a refilled adapter starts
            // at position 0.
            if (getItemCount() == 0) {
                detachAndScrapAttachedViews(recycler);
                scrollOffset = 0;
            } else {
                // Re-calculate sizes only on first layout, it's assumed that all child views are of same size
                if (getChildCount() == 0) {
                    // Position 0 is measured once as a sample, and its width and height are used
                    // for every item.
                    View view = recycler.getViewForPosition(0);
                    addView(view);
                    measureChildWithMargins(view, 0, 0);
                    itemWidth = getDecoratedMeasuredWidth(view);
                    itemHeight = getDecoratedMeasuredHeight(view);
                    // Centres item 0 when scrollOffset is 0; for example 500 px of horizontal
                    // space and 100 px items give 200.
                    startOffset = (getHorizontalSpace() - itemWidth) / 2;

                    // Scrapping the sample returns it to the recycler, so layoutVisibleItems can
                    // reuse it for position 0.
                    detachAndScrapView(view, recycler);
                }

                //Calculate offsets of all items beforehand
                int offset = 0;
                for (int i = 0; i < getItemCount(); i++) {
                    itemOffsets.put(i, offset);
                    // Every flag is cleared to match the scrap call below, which detaches all
                    // attached views.
                    attachedItems.put(i, false);
                    offset = offset + itemWidth;
                }

                // After this no views are attached, and layoutVisibleItems rebuilds the visible
                // set from the offsets.
                detachAndScrapAttachedViews(recycler);

                // Keeps a previously set scroll in range after the item count shrinks; for example
                // 5 items of 100 px allow at most 400.
                clampScroll();
                layoutVisibleItems(recycler, state);
            }
        }

        @Override
        public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
            // Manage bounds
            if (scrollOffset + dx < 0) {
                // Clamping dx makes the returned value the distance actually scrolled, which
                // RecyclerView uses to detect the edge; with scrollOffset 380, a maximum of 400
                // and dx 50, dx becomes 20.
                dx = -scrollOffset;
            } else if (scrollOffset + dx > getMaxScroll()) {
                dx = getMaxScroll() - scrollOffset;
            }

            // Calculate scroll
            scrollOffset += dx;

            // Existing children are shifted by dx, and their arc lift, scale and alpha are
            // recomputed from the new centre, since all three depend on the distance from the
            // middle.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != null) {
                    layoutDecorated(child, child.getLeft() - dx, child.getTop(), child.getRight() - dx, child.getBottom());

                    int center = child.getLeft() + child.getWidth() / 2;

                    // Arc offset that represents y translation value
                    int arcOffset = calculateArcOffset(center);

                    child.setTranslationY(arcOffset);

                    float scale = calculateScale(center);

                    // Scale factor const and center calculation depend on item width const
                    child.setScaleX(scale);
                    child.setScaleY(scale);

                    // Alpha factor const and center depend on item width const
                    child.setAlpha(calculateAlpha(center));
                }
            }

            // Runs after the shift so views that moved off screen are recycled and newly uncovered
            // positions are added.
            layoutVisibleItems(recycler, state);

            return dx;
        }

        @Override
        public boolean canScrollHorizontally() {
            return true;
        }

        @Override
        public boolean canScrollVertically() {
            return true;
        }

        @Override
        public void scrollToPosition(int position) {
            // Out-of-range positions and the current scroll are ignored; otherwise the jump is
            // applied by the layout pass that requestLayout triggers through onLayoutChildren.
            if (position > -1 && position < getItemCount()) {
                // Item n is centred when scrollOffset equals n * itemWidth, because startOffset
                // already centres item 0.
                int newScroll = position * itemWidth;
                if (newScroll != scrollOffset) {
                    scrollOffset = newScroll;
                    clampScroll();
                    requestLayout();
                }
            }
        }

        @Override
        public void onItemsAdded(@NonNull RecyclerView recyclerView, int positionStart, int itemCount) {
            // Adapter changes force a report, so the listener hears of them even when the centred
            // index stays the same.
            notifyPositionChanged(true);
        }

        @Override
        public void onItemsChanged(@NonNull RecyclerView recyclerView) {
            notifyPositionChanged(true);
        }

        @Override
        public void onItemsMoved(@NonNull RecyclerView recyclerView, int from, int to, int itemCount) {
            notifyPositionChanged(true);
        }

        @Override
        public void onItemsRemoved(@NonNull RecyclerView recyclerView, int positionStart, int itemCount) {
            notifyPositionChanged(true);
        }

        @Override
        public void onItemsUpdated(@NonNull RecyclerView recyclerView, int positionStart, int itemCount) {
            notifyPositionChanged(true);
        }

        @Override
        public void onItemsUpdated(@NonNull RecyclerView recyclerView, int positionStart, int itemCount,
                       @Nullable Object payload) {
            notifyPositionChanged(true);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Direction is decided relative to the first attached child: -1 for targets before it,
            // otherwise +1; with no children, null is returned.
            if (getChildCount() > 0) {
                View firstChild = getChildAt(0);
                if (firstChild != null) {
                    final int firstChildPosition = getPosition(firstChild);
                    final int direction = targetPosition < firstChildPosition ? -1 : 1;
                    return new PointF(direction, 0);
                }
            }

            return null;
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            RecyclerView.SmoothScroller smoothScroller = new androidx.recyclerview.widget.LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // Scroll one dip per millisecond
                    return 1f / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics);
                }

                // Align the center of the view with the center of the box
                @Override
                public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                    // Returns the shift that puts the view centre on the box centre; for a box
                    // 0..500 and a view 300..400 it gives 250 - 350 = -100.
                    return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
                }
            };

            // The scroller uses computeScrollVectorForPosition to move toward the target until its
            // view is attached, then aligns it with calculateDtToFit.
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }

        /**
         * Compares the centred index with lastPosition, and force skips the comparison;
         * lastPosition is updated even when no listener is set.
         */
        public final void notifyPositionChanged(boolean force) {
            int position = getCenterPosition();
            if (force || position != lastPosition) {
                lastPosition = position;

                if (positionChangedListener != null) {
                    positionChangedListener.onPositionChanged(lastPosition);
                }
            }
        }

        public final int getCenterPosition() {
            // Rounds the scroll to the nearest item; with itemWidth 100, a scroll of 249 gives 2
            // and 250 gives 3.
            return Math.round(((float) scrollOffset) / itemWidth);
        }

        public final int getMaxScroll() {
            // Scroll at which the last item is centred; 5 items of 100 px give 400.
            return (getItemCount() - 1) * itemWidth;
        }

        public final void setPositionChangedListener(PositionChangedListener listener) {
            positionChangedListener = listener;
        }

        @Override
        public void onAttachedToWindow(RecyclerView recyclerView) {
            super.onAttachedToWindow(recyclerView);
            // Resetting to -1 makes the first notifyPositionChanged after attaching report a
            // position, even position 0.
            lastPosition = -1;
        }

        public final void layoutVisibleItems(RecyclerView.Recycler recycler, RecyclerView.State state) {
            // Pre-layout passes are skipped; views are added and removed only in the real layout.
            if (state.isPreLayout()) {
                return;
            }

            // First pass: recycle attached views whose left edge, startOffset + offset -
            // scrollOffset, lies right of the horizontal space, or left of it by more than one
            // item width plus the left padding.
            for (int i = 0; i < getChildCount(); i++) {
                View part = getChildAt(i);

                if (part != null) {
                    int pos = getPosition(part);

                    // Remove offscreen item
                    if ((itemOffsets.get(pos) - scrollOffset) + startOffset > getHorizontalSpace()
                            || (itemOffsets.get(pos) - scrollOffset) + startOffset < -itemWidth - getPaddingLeft()) {
                        removeAndRecycleView(part, recycler);
                        // Clearing the flag lets the position be added again when it scrolls back
                        // into view.
                        attachedItems.put(pos, false);
                    }
                }
            }

            // Second pass: add each position whose left edge falls inside the same window and has
            // no attached view; with startOffset 200, space 500, width 100 and scroll 0, positions
            // 0 to 3 qualify.
            for (int i = 0; i < getItemCount(); i++) {
                if ((itemOffsets.get(i) - scrollOffset) + startOffset <= getHorizontalSpace()
                        && (itemOffsets.get(i) - scrollOffset) + startOffset >= -itemWidth - getPaddingLeft()
                        && !attachedItems.get(i)) {
                    View view = recycler.getViewForPosition(i);
                    addView(view);
                    measureChildWithMargins(view, 0, 0);

                    int offset = itemOffsets.get(i) - scrollOffset;
                    // Items are placed in a single row at the top; the arc shape comes only from
                    // the translation, scale and alpha set below.
                    layoutDecorated(view, startOffset + offset, 0, startOffset + offset + itemWidth, itemHeight);

                    final int itemCenter = view.getLeft() + view.getWidth() / 2;

                    // Arc offset that represents y translation value
                    int offset2 = calculateArcOffset(itemCenter);

                    view.setTranslationY(offset2);

                    float scale = calculateScale(itemCenter);

                    // Scale factor const and center depend on item width const
                    view.setScaleX(scale);
                    view.setScaleY(scale);

                    // Alpha factor const and center depend on item width const
                    view.setAlpha(calculateAlpha(itemCenter));

                    attachedItems.put(i, true);
                }
            }
        }

        /**
         * Lifts an item by the height of a circle of radius arcRadius - arcCrop above its offset
         * from the middle, minus half the item height; with radius 200, crop 20, item height 60
         * and a centred item, the result is 180 - 30 = 150.
         */
        public final int calculateArcOffset(int center) {
            int arcOffset;
            float relativeX = center - (getHorizontalSpace() / 2f);
            // Items farther from the middle than arcRadius minus half an item width get no lift.
            if (Math.abs(relativeX) <= (arcRadius - (itemWidth / 2))) {
                // Calc arc offset as y = sqrt(r^2-x^2)
                arcOffset = (int) (Math.sqrt(Math.pow(arcRadius - arcCrop, 2.0) - Math.pow(relativeX, 2.0))
                        - itemHeight / 2);
            } else {
                // Result of calculation above is NaN
                arcOffset = 0;
            }
            return arcOffset;
        }

        /**
         * Keeps scrollOffset within 0..getMaxScroll(); callers run it after setting the scroll
         * directly.
         */
        public final void clampScroll() {
            if (scrollOffset < 0) {
                scrollOffset = 0;
            } else if (scrollOffset > getMaxScroll()) {
                scrollOffset = getMaxScroll();
            }
        }

        public final int getHorizontalSpace() {
            return (getWidth() - getPaddingRight() - getPaddingLeft());
        }

        /**
         * Grows an item linearly up to 1.2 as its centre comes within one item width of the
         * middle; with width 100, a distance of 50 gives 1.1, and a distance of 100 or more gives
         * 1.
         */
        public final float calculateScale(int center) {
            int defaultWidth = itemWidth;
            float maxScale = 1.2f;
            // Holds the pixel distance from the middle, with the space halved in integer
            // arithmetic.
            float scale = Math.abs(center - getHorizontalSpace() / 2);
            return (defaultWidth - scale > 0)
                    ? 1 + ((maxScale - 1f) / defaultWidth) * (defaultWidth - scale) : 1;
        }

        /**
         * Fades an item linearly with its distance from the middle over min(half the space,
         * arcRadius - arcCrop) pixels; with half space 250 and radius minus crop 180, a centre at
         * 340 gives 1 - 90/180 = 0.5.
         */
        public final float calculateAlpha(int center) {
            float scale;
            scale = getHorizontalSpace() / 2f;

            int max = (int) Math.min(scale, arcRadius - arcCrop);
            return 1 - (Math.abs(scale - center) / max);
        }

    }

    /**
     * Background that fills a 180-degree sector of a circle of the given radius centred on the
     * middle of the top edge; contains answers hit tests for ArcRecyclerView.onTouchEvent.
     */
    public static class ArcDrawable extends Drawable {
        // Real radius of arc
        public final int radius;
        /**
         * Reused on every draw; its centre is the circle centre that contains measures from, so
         * hit tests follow the bounds of the last draw.
         */
        public final RectF oval;
        public final Paint paint;

        // Check if coordinates belongs to the arc area
        public final boolean contains(float x, float y) {
            boolean result = false;
            // A point is inside when its distance from the circle centre is at most radius.
            if ((float) Math.sqrt(Math.pow(x - oval.centerX(), 2) + Math.pow(y - oval.centerY(), 2)) <= radius) {
                result = true;
            }

            return result;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.UNKNOWN;
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            canvas.save();

            // Rebuilds the circle's bounding square from the current bounds on each draw, so it
            // follows size changes; its centre is at x = width / 2, y = 0.
            oval.set(getBounds().width() / 2f - radius, -radius, getBounds().width() / 2f + radius, radius);
            // useCenter true fills the sector as a wedge joined to the circle centre, using the
            // paint's fill style.
            canvas.drawArc(oval, 180, -180, true, paint);

            canvas.restore();
        }

        public ArcDrawable(int radius, int color) {
            this.radius = radius;

            // Anti-aliasing smooths the curved edge; setAlpha and setColorFilter change this same
            // paint.
            paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);

            oval = new RectF();
        }
    }

    public void setPositionChangedListener(PositionChangedListener listener) {
        // Does nothing when no layout manager is set; the cast assumes the ArcLayoutManager from
        // setupArc.
        ArcLayoutManager layoutManager = (ArcLayoutManager) getLayoutManager();
        if (layoutManager != null) {
            layoutManager.setPositionChangedListener(listener);
        }
    }

    public void setTouchScrollEnabled(boolean touchScrollEnabled) {
        this.touchScrollEnabled = touchScrollEnabled;
    }

    public final void initAttributes(Context context, AttributeSet attrs, int defStyle){
        // Defaults are a 100 dp radius and a 10 dp crop converted to pixels, with a gray fill.
        int defaultArcRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics());
        int defaultArcCrop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        int defaultArcColor = android.graphics.Color.GRAY;

        int arcRadius = defaultArcRadius;
        int arcCrop = defaultArcCrop;
        int arcColor = defaultArcColor;

        if (attrs != null) {
            // Values are read by index within the ArcRecyclerView styleable, and the TypedArray is
            // recycled once they are read.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ArcRecyclerView, defStyle, 0);
            arcRadius = a.getDimensionPixelSize(2, defaultArcRadius);
            arcCrop = a.getDimensionPixelSize(1, defaultArcCrop);
            arcColor = a.getColor(0, defaultArcColor);
            a.recycle();
        }

        // Runs whether or not attributes were given, so the view always gets its drawable, layout
        // manager and snap helper.
        setupArc(arcRadius, arcCrop, arcColor);
    }

    /**
     * Must run before touch or position queries, because onTouchEvent and getCurrentPosition cast
     * the background and layout manager installed here.
     */
    public final void setupArc(int arcRadius, int arcCrop, int arcColor) {
        setBackgroundDrawable(new ArcDrawable(arcRadius, arcColor));
        setLayoutManager(new ArcLayoutManager(arcRadius, arcCrop));
        (new ArcSnapHelper()).attachToRecyclerView(this);

        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    // Implements callback passed by ArcRecyclerView.setPositionChangedListener
    public interface PositionChangedListener {
        /**
         * Called with the centred adapter position when the centre changes after scrolling stops
         * or after a layout, and on every adapter item change.
         */
        void onPositionChanged(int position);
    }

    // SnapHelper, which adjusts scroll position to the item, "that stays under arc highlight"
    public static class ArcSnapHelper extends androidx.recyclerview.widget.SnapHelper {
        /**
         * Horizontal helper cached by getOrientationHelper for the current layout manager.
         */
        @Nullable
        public androidx.recyclerview.widget.OrientationHelper orientationHelper;

        @Override
        public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
            // Positive when the target centre lies right of the layout centre; SnapHelper scrolls
            // by this amount to centre it.
            int centerOffset = distanceToCenter(layoutManager, targetView, getOrientationHelper(layoutManager));

            // Adjust alignment so that the item is centered (x-only in this case)
            return new int[]{centerOffset, 0};
        }

        @Override
        public View findSnapView(RecyclerView.LayoutManager layoutManager) {
            // The snap view is the attached child whose centre is closest to the layout centre.
            return findCenterView(layoutManager, getOrientationHelper(layoutManager));
        }

        /**
         * Converts a fling velocity into a whole number of items: the fling distance from
         * calculateScrollDistance is divided by the average item spacing and rounded, so 250 px
         * over 100 px spacing gives 3.
         */
        public final int calculateItemOffset(RecyclerView.LayoutManager layoutManager,
                                             androidx.recyclerview.widget.OrientationHelper orientationHelper, int velocityX) {
            int[] res = calculateScrollDistance(velocityX, 0);

            float itemSpacing = getItemSpacing(layoutManager, orientationHelper);

            return itemSpacing > 0 ? Math.round(res[0] / itemSpacing) : 0;
        }

        @Override
        public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
            int offset = 0;
            int itemCount = layoutManager.getItemCount();

            int itemSpacePosition = NO_POSITION;

            // Requires a ScrollVectorProvider and at least one item; otherwise NO_POSITION is
            // returned.
            if (layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider && itemCount > 0) {
                int currentCenterItemPosition = NO_POSITION;
                View centerView = findSnapView(layoutManager);
                if (centerView != null) {
                    currentCenterItemPosition = layoutManager.getPosition(centerView);
                }

                if (NO_POSITION != currentCenterItemPosition) {
                    // The vector toward the last item gives the sign of forward travel, and a
                    // negative x flips the item offset.
                    PointF vector = ((RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager).computeScrollVectorForPosition(itemCount - 1);
                    if (vector != null) {
                        offset = calculateItemOffset(layoutManager, getOrientationHelper(layoutManager), velocityX);

                        if (vector.x < 0) {
                            offset = -offset;
                        }

                        // A fling too weak for a whole item leaves NO_POSITION; otherwise the
                        // target is the centred item plus the offset, clamped to 0..itemCount-1,
                        // so centre 4, offset 3 and 6 items give 5.
                        if (offset != 0) {
                            itemSpacePosition = currentCenterItemPosition + offset;
                            if (itemSpacePosition < 0) {
                                itemSpacePosition = 0;
                            }
                            if (itemSpacePosition >= itemCount) {
                                itemSpacePosition = itemCount - 1;
                            }
                        }
                    }
                }
            }

            return itemSpacePosition;
        }

        @Nullable
        public final View findCenterView(RecyclerView.LayoutManager layoutManager, androidx.recyclerview.widget.OrientationHelper helper) {
            // Ties keep the earlier child, since only a strictly smaller distance replaces it;
            // null is returned when there are no children.
            View closestChild = null;

            int childCount = layoutManager.getChildCount();
            if (childCount > 0) {
                int center = getLayoutCenter(layoutManager, helper);
                int best = Integer.MAX_VALUE;

                for (int i = 0; i < childCount; i++) {
                    final View child = layoutManager.getChildAt(i);

                    int childCenter = getViewCenter(child, helper);

                    int offset = Math.abs(childCenter - center);
                    if (offset < best) {
                        best = offset;
                        closestChild = child;
                    }
                }
            }

            return closestChild;
        }

        public final int getViewCenter(View view, androidx.recyclerview.widget.OrientationHelper helper) {
            return helper.getDecoratedStart(view) + helper.getDecoratedMeasurement(view) / 2;
        }

        public final int getLayoutCenter(RecyclerView.LayoutManager layoutManager, androidx.recyclerview.widget.OrientationHelper helper) {
            // With padding clipped, this is the centre of the padded area; otherwise it is half
            // the end coordinate.
            return layoutManager.getClipToPadding()
                    ? helper.getStartAfterPadding() + helper.getTotalSpace() / 2
                    : helper.getEnd() / 2;
        }

        /**
         * Average pixels per position among attached children: the span from the lowest to the
         * highest position's edges divided by the number of positions, so positions 2 to 4
         * spanning 200..500 give 100. Returns 1 when nothing can be measured, which keeps the
         * caller's divisor non-zero.
         */
        public final float getItemSpacing(RecyclerView.LayoutManager layoutManager, androidx.recyclerview.widget.OrientationHelper helper) {
            int childCount = layoutManager.getChildCount();
            if (childCount == 0) {
                return 1f;
            }

            int minPos = Integer.MAX_VALUE;
            int maxPos = Integer.MIN_VALUE;
            View minChild = null;
            View maxChild = null;

            for (int i = 0; i < childCount; ++i) {
                final View child = layoutManager.getChildAt(i);

                int pos = layoutManager.getPosition(child);
                // Children without an adapter position are skipped.
                if (pos == NO_POSITION) {
                    continue;
                }

                if (pos < minPos) {
                    minPos = pos;
                    minChild = child;
                }

                if (pos > maxPos) {
                    maxPos = pos;
                    maxChild = child;
                }
            }

            if (minChild == null || maxChild == null) {
                return 1f;
            }

            int start = Math.min(helper.getDecoratedStart(minChild), helper.getDecoratedStart(maxChild));
            int end = Math.max(helper.getDecoratedEnd(minChild), helper.getDecoratedEnd(maxChild));

            int delta = end - start;
            if (delta == 0) {
                return 1f;
            }

            return (delta * 1f) / ((maxPos - minPos + 1));
        }

        public final int distanceToCenter(@NonNull RecyclerView.LayoutManager layoutManager,
                                          @NonNull View targetView, androidx.recyclerview.widget.OrientationHelper helper) {

            int childCenter = getViewCenter(targetView, helper);
            int containerCenter = getLayoutCenter(layoutManager, helper);
            return childCenter - containerCenter;
        }

        @NonNull
        public final androidx.recyclerview.widget.OrientationHelper getOrientationHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
            // Recreated when the layout manager changes, since each helper is bound to one
            // manager.
            if (orientationHelper == null || orientationHelper.getLayoutManager() != layoutManager) {
                orientationHelper = androidx.recyclerview.widget.OrientationHelper.createHorizontalHelper(layoutManager);
            }
            return orientationHelper;
        }
    }
}
