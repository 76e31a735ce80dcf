/*
 * Watches touches on an anchor view and, after a delayed long-press check or a drag out of the
 * view's bounds, hands the touch stream to a popup's list view. onTouch either observes the
 * gesture through handlePressEvent, which posts delayed runnables on ACTION_DOWN, or, once
 * forwarding, translates each event into the list view's coordinates. When forwarding starts the
 * anchor gets a synthetic ACTION_CANCEL so it drops its own press handling. Subclasses supply the
 * popup and decide whether it may be shown.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.annotation.RestrictTo;

/**
 * A {@link View.OnTouchListener} that forwards touch events to a popup
 * window.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public abstract class ForwardingTouchListener
        implements View.OnTouchListener, View.OnAttachStateChangeListener {

    public final View anchorView;
    public final float touchSlop;
    public final int tapTimeout;
    public final int longPressTimeout;

    /**
     * True while events go to the popup; set by onTouch from each event's outcome and by the
     * long-press runnable.
     */
    public boolean forwarding;

    public Runnable disallowInterceptRunnable;
    public Runnable longPressRunnable;

    /**
     * Pointer id of the ACTION_DOWN, used to find that pointer in later moves and passed to the
     * popup list view.
     */
    public int activePointerId;

    public ForwardingTouchListener(View anchorView) {
        this.anchorView = anchorView;

        anchorView.setLongClickable(true);
        // Registered for detach so forwarding state is cleared when the view leaves the window.
        anchorView.addOnAttachStateChangeListener(this);

        final ViewConfiguration vc = ViewConfiguration.get(anchorView.getContext());
        touchSlop = vc.getScaledTouchSlop();
        tapTimeout = ViewConfiguration.getTapTimeout();
        // The midpoint between the tap and system long-press timeouts; e.g. with 100 ms and 500 ms
        // it becomes 300 ms, so forwarding can start before a normal long press.
        longPressTimeout = (tapTimeout + ViewConfiguration.getLongPressTimeout()) / 2;
    }

    /**
     * Returns the popup to which this listener is forwarding events.
     *
     * @return the popup to which this listener is forwarding events
     */
    public abstract PopupHost getPopup();

    /**
     * Called when forwarding would like to start displaying the popup.
     *
     * @return {@code true} to start forwarding touch events to the popup,
     *         {@code false} otherwise
     */
    public abstract boolean canShowPopup();

    /**
     * Has no effect for a runnable that was never created or is not posted.
     */
    public final void cancelPendingCallbacks() {
        if (longPressRunnable != null) {
            anchorView.removeCallbacks(longPressRunnable);
        }
        if (disallowInterceptRunnable != null) {
            anchorView.removeCallbacks(disallowInterceptRunnable);
        }
    }

    public static boolean isWithinBounds(View v, float x, float y, float slop) {
        // Coordinates are relative to the view, whose width and height are widened by slop on
        // every side; e.g. with width 100 and slop 8, x from -8 up to but not including 108 counts
        // as inside.
        return x >= -slop && y >= -slop && x < ((v.getRight() - v.getLeft()) + slop) && y < ((v.getBottom() - v.getTop()) + slop);
    }

    /**
     * Called when forwarding would like to stop displaying the popup.
     * <p>
     * Override this to handle any popups that need to be hidden when
     * forwarding stops.
     *
     * @return {@code true} to stop forwarding touch events
     */
    public boolean dismissPopup() {
        final PopupHost popup = getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        // Returns true, so in onTouch a failed forward dismisses the popup and ends forwarding.
        return true;
    }

    /**
     * Runs after the long-press delay: if the popup can be shown, sends a cancel event to the
     * anchor view and starts forwarding.
     */
    public void cancelAndForward() {
        cancelPendingCallbacks();
        final View anchor = anchorView;
        if (anchor.isEnabled() && !anchor.isLongClickable() && canShowPopup()) {
            // Stops parents such as scrolling containers from taking over the gesture once
            // forwarding starts.
            anchor.getParent().requestDisallowInterceptTouchEvent(true);

            final long now = SystemClock.uptimeMillis();
            // The cancel event makes the anchor drop its own press and long-press handling.
            final MotionEvent e = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
            anchor.onTouchEvent(e);
            e.recycle();
            forwarding = true;
        }
    }

    public final boolean forwardToPopup(MotionEvent event) {
        final View src = anchorView;
        final PopupHost popup = getPopup();
        if (popup == null || !popup.isShowing()) {
            return false;
        }

        final PopupListView popupListView = (PopupListView) popup.getListView();
        if (popupListView == null || !popupListView.isShown()) {
            return false;
        }

        // Convert event to popup's list view coordinates.
        final MotionEvent popupEvent = MotionEvent.obtainNoHistory(event);
        // Shifts from anchor-local to screen coordinates, then to list-local ones; e.g. anchor at
        // screen y 200 and list at y 260 turns y 30 into 230, then -30.
        offsetToScreen(src, popupEvent);
        offsetFromScreen(popupListView, popupEvent);

        final boolean handled = popupListView.forwardTouchEvent(popupEvent, activePointerId);
        popupEvent.recycle();

        final int action = event.getActionMasked();
        // Returns false on UP or CANCEL even when handled, so onTouch dismisses the popup and
        // forwarding ends with the gesture.
        return handled && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
    }

    public final boolean handlePressEvent(MotionEvent event) {
        final View src = anchorView;
        if (!src.isEnabled()) {
            return false;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);

                if (disallowInterceptRunnable == null) {
                    disallowInterceptRunnable = new DisallowInterceptRunnable();
                }
                // After the tap timeout, parents are told not to intercept.
                src.postDelayed(disallowInterceptRunnable, tapTimeout);

                if (longPressRunnable == null) {
                    longPressRunnable = new LongPressRunnable();
                }
                // Both runnables are created once and reused for later gestures.
                src.postDelayed(longPressRunnable, longPressTimeout);
                break;
            case MotionEvent.ACTION_MOVE:
                final int activePointerIndex = event.findPointerIndex(activePointerId);
                // A negative index means the tracked pointer is not in this event, so the move is
                // ignored.
                if (activePointerIndex >= 0) {
                    final float x = event.getX(activePointerIndex);
                    final float y = event.getY(activePointerIndex);

                    // Leaving the widened bounds drops the timers and reports true, which onTouch
                    // turns into forwarding if the popup may be shown.
                    if (!isWithinBounds(src, x, y, touchSlop)) {
                        cancelPendingCallbacks();

                        src.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // The gesture ended before forwarding started, so pending timers are dropped.
                cancelPendingCallbacks();
                break;
        }

        return false;
    }

    public class DisallowInterceptRunnable implements Runnable {
        @Override
        public void run() {
            final ViewParent parent = anchorView.getParent();
            // The parent can be null if the view was detached before the delay ran out.
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    public class LongPressRunnable implements Runnable {
        @Override
        public void run() {
            cancelAndForward();
        }
    }

    public final boolean offsetToScreen(View view, MotionEvent event) {
        // Reuses locationBuffer rather than allocating an array per event.
        final int[] location = locationBuffer;
        view.getLocationOnScreen(location);
        event.offsetLocation(location[0], location[1]);
        return true;
    }

    public final boolean offsetFromScreen(View view, MotionEvent event) {
        final int[] location = locationBuffer;
        view.getLocationOnScreen(location);
        event.offsetLocation(-location[0], -location[1]);
        return true;
    }

    /**
     * Scratch storage for getLocationOnScreen, overwritten on every offset call.
     */
    public final int[] locationBuffer = new int[2];

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled;

        // Kept so the event that ends forwarding is still reported as consumed.
        final boolean wasForwarding = forwarding;
        if (wasForwarding) {
            handled = forwardToPopup(event) || !dismissPopup();
        } else {
            // Observe the touch and initiate forwarding if appropriate.
            handled = handlePressEvent(event) && canShowPopup();

            if (handled) {
                // Make sure the popup receives the rest of the touches.
                final long now = SystemClock.uptimeMillis();
                event = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
                anchorView.onTouchEvent(event);
                event.recycle();
            }
        }

        forwarding = handled;
        // True if this event was handled or forwarding was active before it.
        return handled || wasForwarding;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Detach clears forwarding and the tracked pointer and removes the pending
        // disallow-intercept callback.
        forwarding = false;
        activePointerId = MotionEvent.INVALID_POINTER_ID;
        if (disallowInterceptRunnable != null) {
            anchorView.removeCallbacks(disallowInterceptRunnable);
        }
    }
}
