/*
 * RecyclerView item touch listener that tracks each gesture from its down event and claims it once
 * the finger has moved far enough sideways, telling the view holder under the touch through
 * SwipeCallback. SwipeState records the start point, the latest deltas and a direction decision
 * made once per gesture. Gestures decided as vertical are not intercepted, which leaves scrolling
 * to RecyclerView.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeTouchListener implements RecyclerView.OnItemTouchListener {

    public SwipeState swipeState = null;

    public View swipedView = null;

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                swipeState = new SwipeState(e.getX(), e.getY());
                notifyPressed(rv);
                swipedView = rv.findChildViewUnder(e.getX(), e.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (swipeState == null) {
                    // A move with no state, such as a gesture whose down was not seen here, starts
                    // tracking from this point.
                    swipeState = new SwipeState(e.getX(), e.getY());
                    notifyPressed(rv);
                    swipedView = rv.findChildViewUnder(e.getX(), e.getY());
                } else {
                    swipeState.update(e.getX(), e.getY());
                    // Returning true hands the rest of the gesture to onTouchEvent, which ignores
                    // it, so onSwipe gets the deltaX of the move that intercepted.
                    if (swipeState.isHorizontalSwipe()) {
                        notifySwiped(rv);
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                swipeState = null;
                break;
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) { }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) { }

    public final void notifyPressed(@NonNull RecyclerView rv) {
        if (swipedView != null) {
            RecyclerView.ViewHolder vh = rv.findContainingViewHolder(swipedView);
            if (vh instanceof SwipeCallback) {
                SwipeCallback swipeCallback = (SwipeCallback) vh;
                swipeCallback.onPressed();
            }
        }
    }

    public final void notifySwiped(@NonNull RecyclerView rv) {
        if (swipedView != null) {
            RecyclerView.ViewHolder vh = rv.findContainingViewHolder(swipedView);
            if (vh instanceof SwipeCallback) {
                SwipeCallback swipeCallback = (SwipeCallback) vh;
                swipeCallback.onSwipe(SwipeState.getDeltaX(swipeState));
            }
        }
    }

    public static class SwipeState {
        public final float startX;

        public final float startY;

        /**
         * Stays null until decided, then TRUE for horizontal or FALSE for vertical, and never
         * changes after that.
         */
        public Boolean swipeDecision = null;

        public float deltaX;
        public float deltaY;

        public static float getDeltaX(SwipeState swipeState) {
            return swipeState.deltaX;
        }

        public SwipeState(float startX, float startY) {
            this.startX = startX;
            this.startY = startY;

            deltaX = 0;
            deltaY = 0;
        }

        public boolean isDecided() {
            return swipeDecision != null;
        }

        public boolean isHorizontalSwipe() {
            return Boolean.TRUE.equals(swipeDecision);
        }

        public void update(float x, float y) {
            // Deltas are start minus current, so a finger moving left gives a positive deltaX.
            deltaX = startX - x;
            deltaY = startY - y;
            // The deltas keep updating after the decision, so later swipe calls see the current
            // distance.
            if (isDecided()) {
                return;
            }
            // Horizontal is checked first. From (100, 100) to (40, 130), deltaX is 60, which is
            // over 50, so the gesture is a swipe. From (100, 100) to (80, 170), deltaY is -70, so
            // the gesture is marked vertical.
            if (Math.abs(deltaX) > 50) {
                swipeDecision = Boolean.TRUE;
            } else if (Math.abs(deltaY) > 50) {
                swipeDecision = Boolean.FALSE;
            }
        }
    }

    public interface SwipeCallback {
        void onSwipe(float deltaX);

        void onPressed();
    }
}
