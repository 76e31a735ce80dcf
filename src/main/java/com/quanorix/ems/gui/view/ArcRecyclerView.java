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
     * When false, MOVE events are consumed before reaching the RecyclerView, so touch dragging
     * cannot scroll the list; taps still get through.
     */
    public boolean touchScrollEnabled = true;

    public ArcRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When touchScrollEnabled=false, do not propagate MOVE event to RecyclerView to disable touch scrolling
        return (!touchScrollEnabled && ev.getAction() == MotionEvent.ACTION_MOVE) || super.dispatchTouchEvent(ev);
    }

    // Get position of most visible item
    public int getCurrentPosition() {
        ArcLayoutManager layoutManager = (ArcLayoutManager) getLayoutManager();
        return layoutManager != null ? layoutManager.getCenterPosition() : NO_POSITION;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        final int x = (int) e.getX();
        final int y = (int) e.getY();

        boolean result = false;
        // The background is assumed to be the ArcDrawable set in setupArc; replacing it with
        // another drawable makes this cast fail.
        ArcDrawable arcDrawable = (ArcDrawable) getBackground();

        // ArcRecyclerView intercepts user clicks out of its arc shape, by returning false.
        // This ensures that other elements, which are drawn under it are touchable.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            // Only a gesture that starts inside the arc is accepted; after that every later event
            // of the gesture is passed on, even outside the arc.
            result = arcDrawable.contains(x, y);
        } else {
            result = true;
        }

        return result && super.onTouchEvent(e);
    }

    // Layout manager, which layouts items over the border of visible area, along the arc path
    public static class ArcLayoutManager extends RecyclerView.m implements RecyclerView.x.b {
        public final int arcRadius; // Radius of arc
        public final int arcCrop; // Crop of arc

        public final SparseBooleanArray attachedItems = new SparseBooleanArray();
        public final SparseIntArray itemOffsets = new SparseIntArray();

        public int itemWidth; // Width of a child view
        public int itemHeight; // Height of a child view
        public int startOffset; // Left offset that centers the first item

        // Total horizontal scroll of items sheet
        public int scrollOffset;

        public PositionChangedListener positionChangedListener;

        // Last reported child position
        public int lastPosition;

        public ArcLayoutManager(int arcRadius, int arcCrop) {
            this.arcRadius = arcRadius;
            this.arcCrop = arcCrop;
        }

        @Override
        public void N0(RecyclerView.g oldAdapter, RecyclerView.g newAdapter) {
            t1();
            scrollOffset = 0;
        }

        @Override
        public void n1(int state) {
            if (state == RecyclerView.SCROLL_STATE_IDLE) {
                notifyPositionChanged(false);
            }
        }

        @Override
        public void h1(RecyclerView.y layoutState) {
            notifyPositionChanged(false);
        }

        @Override
        public RecyclerView.n O() {
            return new RecyclerView.n(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }

        @Override
        public void g1(RecyclerView.t recycler, RecyclerView.y state) {
            if (j0() == 0) {
                G(recycler);
                scrollOffset = 0;
            } else {
                // Re-calculate sizes only on first layout, it's assumed that all child views are of same size
                if (U() == 0) {
                    // The first child is measured once and its size is used for every item, so
                    // items of different sizes will overlap or leave gaps.
                    View view = recycler.o(0);
                    n(view);
                    J0(view, 0, 0);
                    itemWidth = d0(view);
                    itemHeight = c0(view);
                    // Centers item 0 at scroll 0; e.g. horizontal space 500 and item width 100
                    // give a start offset of 200.
                    startOffset = (getHorizontalSpace() - itemWidth) / 2;

                    H(view, recycler);
                }

                //Calculate offsets of all items beforehand
                int offset = 0;
                for (int i = 0; i < j0(); i++) {
                    itemOffsets.put(i, offset);
                    attachedItems.put(i, false);
                    offset = offset + itemWidth;
                }

                G(recycler);

                // The item count may have shrunk, so the old scroll offset can be past the new
                // maximum.
                clampScroll();
                layoutVisibleItems(recycler, state);
            }
        }

        @Override
        public int G1(int dx, RecyclerView.t recycler, RecyclerView.y state) {
            // Manage bounds
            if (scrollOffset + dx < 0) {
                dx = -scrollOffset;
            } else if (scrollOffset + dx > getMaxScroll()) {
                dx = getMaxScroll() - scrollOffset;
            }

            // Calculate scroll
            scrollOffset += dx;

            for (int i = 0; i < U(); i++) {
                View child = T(i);
                if (child != null) {
                    // Children already on screen are shifted and restyled here; children that
                    // newly come into view are created in layoutVisibleItems.
                    H0(child, child.getLeft() - dx, child.getTop(), child.getRight() - dx, child.getBottom());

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

            layoutVisibleItems(recycler, state);

            return dx;
        }

        @Override
        public boolean u() {
            return true;
        }

        @Override
        public boolean v() {
            return true;
        }

        @Override
        public void H1(int position) {
            if (position > -1 && position < j0()) {
                // The offset that puts this item at the center; it is applied with a fresh layout
                // and no animation.
                int newScroll = position * itemWidth;
                if (newScroll != scrollOffset) {
                    scrollOffset = newScroll;
                    clampScroll();
                    D1();
                }
            }
        }

        @Override
        public void a1(@NonNull RecyclerView recyclerView, int positionStart, int itemCount) {
            notifyPositionChanged(true);
        }

        @Override
        public void b1(@NonNull RecyclerView recyclerView) {
            notifyPositionChanged(true);
        }

        @Override
        public void c1(@NonNull RecyclerView recyclerView, int from, int to, int itemCount) {
            notifyPositionChanged(true);
        }

        @Override
        public void d1(@NonNull RecyclerView recyclerView, int positionStart, int itemCount) {
            notifyPositionChanged(true);
        }

        @Override
        public void e1(@NonNull RecyclerView recyclerView, int positionStart, int itemCount) {
            notifyPositionChanged(true);
        }

        @Override
        public void f1(@NonNull RecyclerView recyclerView, int positionStart, int itemCount,
                       @Nullable Object payload) {
            notifyPositionChanged(true);
        }

        @Override
        public PointF e(int targetPosition) {
            if (U() > 0) {
                View firstChild = T(0);
                if (firstChild != null) {
                    final int firstChildPosition = o0(firstChild);
                    // The target only needs a direction: back toward lower positions, forward
                    // otherwise.
                    final int direction = targetPosition < firstChildPosition ? -1 : 1;
                    return new PointF(direction, 0);
                }
            }

            return null;
        }

        @Override
        public void T1(RecyclerView recyclerView, RecyclerView.y state, int position) {
            RecyclerView.x smoothScroller = new androidx.recyclerview.widget.k(recyclerView.getContext()) {
                @Override
                public float v(DisplayMetrics displayMetrics) {
                    // Scroll one dip per millisecond
                    return 1f / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics);
                }

                // Align the center of the view with the center of the box
                @Override
                public int s(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                    return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
                }
            };

            smoothScroller.p(position);
            U1(smoothScroller);
        }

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
            // The item whose start offset is nearest the scroll offset; e.g. scrollOffset 250 with
            // itemWidth 100 rounds 2.5 up to position 3. itemWidth is 0 before the first layout,
            // which gives a float division by zero here.
            return Math.round(((float) scrollOffset) / itemWidth);
        }

        public final int getMaxScroll() {
            // Scrolling ends when the last item sits at the center; with 5 items of width 100 the
            // maximum is 400, and with no items it is negative.
            return (j0() - 1) * itemWidth;
        }

        public final void setPositionChangedListener(PositionChangedListener listener) {
            positionChangedListener = listener;
        }

        @Override
        public void P0(RecyclerView recyclerView) {
            super.P0(recyclerView);
            lastPosition = -1;
        }

        public final void layoutVisibleItems(RecyclerView.t recycler, RecyclerView.y state) {
            // During pre-layout nothing is attached or removed.
            if (state.e()) {
                return;
            }

            for (int i = 0; i < U(); i++) {
                View part = T(i);

                if (part != null) {
                    int pos = o0(part);

                    // Remove offscreen item
                    if ((itemOffsets.get(pos) - scrollOffset) + startOffset > getHorizontalSpace()
                            || (itemOffsets.get(pos) - scrollOffset) + startOffset < -itemWidth - getPaddingLeft()) {
                        w1(part, recycler);
                        attachedItems.put(pos, false);
                    }
                }
            }

            for (int i = 0; i < j0(); i++) {
                if ((itemOffsets.get(i) - scrollOffset) + startOffset <= getHorizontalSpace()
                        && (itemOffsets.get(i) - scrollOffset) + startOffset >= -itemWidth - getPaddingLeft()
                        && !attachedItems.get(i)) {
                    View view = recycler.o(i);
                    n(view);
                    J0(view, 0, 0);

                    int offset = itemOffsets.get(i) - scrollOffset;
                    H0(view, startOffset + offset, 0, startOffset + offset + itemWidth, itemHeight);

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

        public final int calculateArcOffset(int center) {
            int arcOffset;
            float relativeX = center - (getHorizontalSpace() / 2f);
            // Outside this range the square root could be of a negative number, so items near the
            // edges get no vertical shift.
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

        public final void clampScroll() {
            if (scrollOffset < 0) {
                scrollOffset = 0;
            } else if (scrollOffset > getMaxScroll()) {
                scrollOffset = getMaxScroll();
            }
        }

        public final int getHorizontalSpace() {
            return (v0() - getPaddingRight() - getPaddingLeft());
        }

        public final float calculateScale(int center) {
            int defaultWidth = itemWidth;
            float maxScale = 1.2f;
            float scale = Math.abs(center - getHorizontalSpace() / 2);
            // Up to 20% larger at the center, falling off linearly to 1 at one item width away;
            // e.g. width 100 at 50 px off gives 1.1.
            return (defaultWidth - scale > 0)
                    ? 1 + ((maxScale - 1f) / defaultWidth) * (defaultWidth - scale) : 1;
        }

        public final float calculateAlpha(int center) {
            float scale;
            scale = getHorizontalSpace() / 2f;

            // Alpha falls from 1 at the center to 0 at this distance and goes negative past it;
            // max of 0 would divide by zero.
            int max = (int) Math.min(scale, arcRadius - arcCrop);
            // Compares against half the width, without removing the left padding as
            // calculateArcOffset does.
            return 1 - (Math.abs(scale - center) / max);
        }

    }

    public static class ArcDrawable extends Drawable {
        // Real radius of arc
        public final int radius;
        public final RectF oval;
        public final Paint paint;

        // Check if coordinates belongs to the arc area
        public final boolean contains(float x, float y) {
            boolean result = false;
            // A point is inside when it lies within radius of the oval center, the middle of the
            // top edge, which covers the lower half disk drawn in draw.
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

            // The circle is centered on the middle of the top edge, so only its lower half is
            // inside the bounds.
            oval.set(getBounds().width() / 2f - radius, -radius, getBounds().width() / 2f + radius, radius);
            // Sweeps from 180 to 0 degrees counter-clockwise through the top, with the center
            // included so the shape is filled as a sector.
            canvas.drawArc(oval, 180, -180, true, paint);

            canvas.restore();
        }

        public ArcDrawable(int radius, int color) {
            this.radius = radius;

            paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);

            oval = new RectF();
        }
    }

    public void setPositionChangedListener(PositionChangedListener listener) {
        ArcLayoutManager layoutManager = (ArcLayoutManager) getLayoutManager();
        if (layoutManager != null) {
            layoutManager.setPositionChangedListener(listener);
        }
    }

    public void setTouchScrollEnabled(boolean touchScrollEnabled) {
        this.touchScrollEnabled = touchScrollEnabled;
    }

    public final void initAttributes(Context context, AttributeSet attrs, int defStyle){
        int defaultArcRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics());
        int defaultArcCrop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        int defaultArcColor = android.graphics.Color.GRAY;

        int arcRadius = defaultArcRadius;
        int arcCrop = defaultArcCrop;
        int arcColor = defaultArcColor;

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ArcRecyclerView, defStyle, 0);
            // The indexes follow the order of the styleable ArcRecyclerView attributes: 0 color, 1
            // crop, 2 radius.
            arcRadius = a.getDimensionPixelSize(2, defaultArcRadius);
            arcCrop = a.getDimensionPixelSize(1, defaultArcCrop);
            arcColor = a.getColor(0, defaultArcColor);
            a.recycle();
        }

        setupArc(arcRadius, arcCrop, arcColor);
    }

    public final void setupArc(int arcRadius, int arcCrop, int arcColor) {
        setBackgroundDrawable(new ArcDrawable(arcRadius, arcColor));
        setLayoutManager(new ArcLayoutManager(arcRadius, arcCrop));
        (new ArcSnapHelper()).b(this);

        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    // Implements callback passed by ArcRecyclerView.setPositionChangedListener
    public interface PositionChangedListener {
        void onPositionChanged(int position);
    }

    // SnapHelper, which adjusts scroll position to the item, "that stays under arc highlight"
    public static class ArcSnapHelper extends androidx.recyclerview.widget.r {
        @Nullable
        public androidx.recyclerview.widget.n orientationHelper;

        @Override
        public int[] c(@NonNull RecyclerView.m layoutManager, @NonNull View targetView) {
            int centerOffset = distanceToCenter(layoutManager, targetView, getOrientationHelper(layoutManager));

            // Adjust alignment so that the item is centered (x-only in this case)
            return new int[]{centerOffset, 0};
        }

        @Override
        public View h(RecyclerView.m layoutManager) {
            return findCenterView(layoutManager, getOrientationHelper(layoutManager));
        }

        public final int calculateItemOffset(RecyclerView.m layoutManager,
                                             androidx.recyclerview.widget.n orientationHelper, int velocityX) {
            int[] res = d(velocityX, 0);

            float itemSpacing = getItemSpacing(layoutManager, orientationHelper);

            // Turns the fling distance into a number of items; an item spacing of 0 means no jump.
            return itemSpacing > 0 ? Math.round(res[0] / itemSpacing) : 0;
        }

        @Override
        public int i(RecyclerView.m layoutManager, int velocityX, int velocityY) {
            int offset = 0;
            int itemCount = layoutManager.j0();

            int itemSpacePosition = NO_POSITION;

            if (layoutManager instanceof RecyclerView.x.b && itemCount > 0) {
                int currentCenterItemPosition = NO_POSITION;
                View centerView = h(layoutManager);
                if (centerView != null) {
                    currentCenterItemPosition = layoutManager.o0(centerView);
                }

                if (NO_POSITION != currentCenterItemPosition) {
                    PointF vector = ((RecyclerView.x.b) layoutManager).e(itemCount - 1);
                    if (vector != null) {
                        offset = calculateItemOffset(layoutManager, getOrientationHelper(layoutManager), velocityX);

                        // The sign of the vector toward the last item shows the direction of
                        // layout; if it points back, the item offset is inverted.
                        if (vector.x < 0) {
                            offset = -offset;
                        }

                        if (offset != 0) {
                            itemSpacePosition = currentCenterItemPosition + offset;
                            // The target is limited to existing positions; with an offset of 0
                            // NO_POSITION is returned so the snap falls back to the center view.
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
        public final View findCenterView(RecyclerView.m layoutManager, androidx.recyclerview.widget.n helper) {
            View closestChild = null;

            int childCount = layoutManager.U();
            if (childCount > 0) {
                int center = getLayoutCenter(layoutManager, helper);
                int best = Integer.MAX_VALUE;

                for (int i = 0; i < childCount; i++) {
                    final View child = layoutManager.T(i);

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

        public final int getViewCenter(View view, androidx.recyclerview.widget.n helper) {
            return helper.g(view) + helper.e(view) / 2;
        }

        public final int getLayoutCenter(RecyclerView.m layoutManager, androidx.recyclerview.widget.n helper) {
            return layoutManager.X()
                    ? helper.n() + helper.o() / 2
                    : helper.h() / 2;
        }

        public final float getItemSpacing(RecyclerView.m layoutManager, androidx.recyclerview.widget.n helper) {
            int childCount = layoutManager.U();
            if (childCount == 0) {
                return 1f;
            }

            int minPos = Integer.MAX_VALUE;
            int maxPos = Integer.MIN_VALUE;
            View minChild = null;
            View maxChild = null;

            for (int i = 0; i < childCount; ++i) {
                final View child = layoutManager.T(i);

                int pos = layoutManager.o0(child);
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

            int start = Math.min(helper.g(minChild), helper.g(maxChild));
            int end = Math.max(helper.d(minChild), helper.d(maxChild));

            int delta = end - start;
            if (delta == 0) {
                return 1f;
            }

            // Average width per adapter position among the attached children; e.g. positions 2 to
            // 4 over 300 px give 100.
            return (delta * 1f) / ((maxPos - minPos + 1));
        }

        public final int distanceToCenter(@NonNull RecyclerView.m layoutManager,
                                          @NonNull View targetView, androidx.recyclerview.widget.n helper) {

            int childCenter = getViewCenter(targetView, helper);
            int containerCenter = getLayoutCenter(layoutManager, helper);
            return childCenter - containerCenter;
        }

        @NonNull
        public final androidx.recyclerview.widget.n getOrientationHelper(@NonNull RecyclerView.m layoutManager) {
            // The helper is cached and only rebuilt when the layout manager changes.
            if (orientationHelper == null || orientationHelper.k() != layoutManager) {
                orientationHelper = androidx.recyclerview.widget.n.a(layoutManager);
            }
            return orientationHelper;
        }
    }
}
