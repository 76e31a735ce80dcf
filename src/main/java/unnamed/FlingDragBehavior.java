/*
 * Lets a CoordinatorLayout child be dragged and flung vertically by moving an offset that
 * subclasses apply through setHeaderOffset. onInterceptTouchEvent watches a gesture until it
 * travels past the touch slop and then claims it. onTouchEvent turns each later move into dragBy
 * calls and, on release, reads the tracked velocity and starts an OverScroller fling.
 * FlingRunnable then re-posts itself every frame, applying positions through scrollTo until the
 * scroller stops and onFlingFinished is called. Both touch handlers share the pointer id, last Y,
 * drag flag and velocity tracker, and both reset them on up or cancel.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

public abstract class FlingDragBehavior<V extends View> extends OffsetBehavior<V> {
    public OverScroller scroller;
    public Runnable flingRunnable;
    public VelocityTracker velocityTracker;

    /**
     * Y of the active pointer at the last handled event; it is the baseline for measuring slop and
     * drag distance.
     */
    public int lastTouchY;
    // -1 means no active pointer
    public int activePointerId = -1;
    /**
     * Negative until the first touch event, when it is loaded from the parent's context via
     * ViewConfiguration.
     */
    public int touchSlop = -1;
    /**
     * Set once movement exceeds touchSlop. While it is true, interception returns true, so the
     * child stops getting the gesture and onTouchEvent moves the offset.
     */
    public boolean isBeingDragged;

    public FlingDragBehavior() {
    }

    public FlingDragBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract boolean canDrag(V child);

    public abstract void onFlingFinished(CoordinatorLayout parent, V layout);

    public abstract int getFlingScrollRange(V child);

    public abstract int getDragMinOffset(V child);

    public abstract int setHeaderOffset(CoordinatorLayout coordinatorLayout, V child, int newOffset, int minOffset, int maxOffset);

    public abstract int getTopOffset();

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }

        final int action = ev.getAction();

        // Shortcut since we're being dragged
        if (action == MotionEvent.ACTION_MOVE && isBeingDragged) {
            return true;
        }

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                final int activePointerId = this.activePointerId;
                if (activePointerId == -1) {
                    break;
                }

                final int pointerIndex = ev.findPointerIndex(activePointerId);
                if (pointerIndex == -1) {
                    break;
                }

                final int y = (int) ev.getY(pointerIndex);
                // lastTouchY moves only once the slop is exceeded; smaller moves keep the down
                // position as the baseline, so slow movement still adds up to a drag.
                if (Math.abs(y - lastTouchY) > touchSlop) {
                    isBeingDragged = true;
                    lastTouchY = y;
                }
                break;
            }

            case MotionEvent.ACTION_DOWN: {
                isBeingDragged = false;

                final int x = (int) ev.getX();
                final int y = (int) ev.getY();

                // A down outside the child, or one where canDrag fails, leaves the pointer id at
                // -1 and creates no tracker, so later moves in this gesture are ignored.
                if ((canDrag(child)) && parent.isPointInChildBounds(child, x, y)) {
                    lastTouchY = y;
                    activePointerId = ev.getPointerId(0);

                    initVelocityTracker();
                }

                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isBeingDragged = false;
                activePointerId = -1;

                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }

        // Every event is fed from the down onward, so the velocity read on release covers the
        // whole gesture.
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }

        return isBeingDragged;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V layout, MotionEvent ev) {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                final int x = (int) ev.getX();
                final int y = (int) ev.getY();

                // Returning false for a down that cannot drag tells the parent this behavior does
                // not want the rest of the gesture.
                if (parent.isPointInChildBounds(layout, x, y)
                        && (canDrag(layout))) {
                    lastTouchY = y;
                    activePointerId = ev.getPointerId(0);

                    initVelocityTracker();
                } else {
                    return false;
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                final int activePointerIndex = ev.findPointerIndex(activePointerId);
                if (activePointerIndex == -1) {
                    return false;
                }

                final int y = (int) ev.getY(activePointerIndex);
                // Positive dy means the finger moved up since the last handled event.
                int dy = lastTouchY - y;

                // On the first move past the slop, the slop is removed so the view does not jump:
                // with touchSlop 8, lastTouchY 100 and y 85, dy is 15 and becomes 7.
                if (!isBeingDragged && Math.abs(dy) > touchSlop) {
                    isBeingDragged = true;
                    if (dy > 0) {
                        dy -= touchSlop;
                    } else {
                        dy += touchSlop;
                    }
                }

                if (isBeingDragged) {
                    lastTouchY = y;
                    // dragBy sets the offset to getTopOffset() minus dy, bounded by
                    // getDragMinOffset and 0, so a finger moving up by 7 lowers the offset by 7.
                    dragBy(parent, layout, dy, getDragMinOffset(layout), 0);
                }
                break;
            }

            case MotionEvent.ACTION_UP:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);

                    // A unit of 1000 gives pixels per second. A downward swipe gives a positive
                    // velocity, which pushes the offset toward 0.
                    velocityTracker.computeCurrentVelocity(1000);
                    final float yvel = velocityTracker.getYVelocity(activePointerId);
                    // The fling stays within minus the fling scroll range and 0, the same upper
                    // bound that dragging uses.
                    fling(parent, layout, -getFlingScrollRange(layout), 0, yvel);
                }
                // fall through: an up event also ends the drag
            case MotionEvent.ACTION_CANCEL: {
                isBeingDragged = false;

                activePointerId = -1;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
            }
        }

        // After up or cancel the tracker has already been recycled and set to null, so only down
        // and move events are added here.
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }
        return true;
    }

    public final void initVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    public final boolean fling(CoordinatorLayout parent, V layout, int minOffset, int maxOffset, float velocityY) {
        // Removes any fling still posted, so two runnables never move the same view at once.
        if (flingRunnable != null) {
            layout.removeCallbacks(flingRunnable);
            flingRunnable = null;
        }

        if (scroller == null) {
            scroller = new OverScroller(layout.getContext());
        }

        // Starts from the base class's getTopOffset rather than the overridable one that dragBy
        // uses, and flings only along y.
        scroller.fling(
                0, super.getTopOffset(), // curr
                0, Math.round(velocityY), // velocity.
                0, 0, // x
                minOffset, maxOffset); // y

        // False means the fling is already over, for example with zero velocity at a bound, so
        // completion is reported at once and nothing is posted.
        if (scroller.computeScrollOffset()) {
            flingRunnable = new FlingRunnable(parent, layout);
            ViewCompat.postOnAnimation(layout, flingRunnable);
            return true;
        } else {
            onFlingFinished(parent, layout);
            return false;
        }
    }

    public final int dragBy(CoordinatorLayout coordinatorLayout, V layout, int dy, int minOffset, int maxOffset) {
        return setHeaderOffset(coordinatorLayout, layout, getTopOffset() - dy, minOffset, maxOffset);
    }

    /**
     * The bounds are left open because the scroller already keeps its positions inside the fling
     * range.
     */
    public int scrollTo(CoordinatorLayout coordinatorLayout, V layout, int offset) {
        return setHeaderOffset(coordinatorLayout, layout, offset, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    public class FlingRunnable implements Runnable {
        public final CoordinatorLayout parent;
        public final V target;

        public FlingRunnable(CoordinatorLayout parent, V target) {
            this.parent = parent;
            this.target = target;
        }

        @Override
        public void run() {
            // Re-posts itself each animation frame while the scroller still runs, applying the
            // current Y through scrollTo, and calls onFlingFinished once it stops. A later fling
            // removes this runnable from the view's queue before posting its own.
            if (target != null && scroller != null) {
                if (scroller.computeScrollOffset()) {
                    scrollTo(parent, target, scroller.getCurrY());

                    ViewCompat.postOnAnimation(target, this);
                } else {
                    onFlingFinished(parent, target);
                }
            }
        }
    }
}
