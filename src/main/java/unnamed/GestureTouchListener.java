/*
 * Splits RecyclerView touch handling between a per-input-type listener and a GestureDetector that
 * sees every event. ToolTypeListeners picks the listener for each MotionEvent, falling back to the
 * default given at construction, and addListener registers listeners for specific input types.
 * Both the intercept and the touch callbacks feed the same event to the chosen listener first and
 * then to the detector.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class GestureTouchListener implements RecyclerView.OnItemTouchListener {

    public final GestureDetector gestureDetector;
    public final ToolTypeListeners<RecyclerView.OnItemTouchListener> listeners;

    /**
     * Construct {@link GestureTouchListener}.
     *
     * @param gestureDetector {@link GestureDetector} instance that receives every touch event.
     * @param defaultListener {@link RecyclerView.OnItemTouchListener} instance that handles all
     *     unmatched input types.
     */
    public GestureTouchListener(
            @NonNull GestureDetector gestureDetector,
            @NonNull RecyclerView.OnItemTouchListener defaultListener) {
        androidx.core.util.Preconditions.checkArgument(gestureDetector != null);
        androidx.core.util.Preconditions.checkArgument(defaultListener != null);
        this.gestureDetector = gestureDetector;
        this.listeners = new ToolTypeListeners<>(defaultListener);
    }


    /**
     * Uses a no-op default that never intercepts, so unmatched input types are handled only by the
     * gesture detector.
     */
    public GestureTouchListener(@NonNull GestureDetector gestureDetector) {
        this(
                gestureDetector,
                new RecyclerView.OnItemTouchListener() {
                    @Override
                    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                        return false;
                    }

                    @Override
                    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                    }

                    @Override
                    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                    }
                });
    }



    /** Add an {@link RecyclerView.OnItemTouchListener} for a certain type of input. */
    public void addListener(int inputType, @NonNull RecyclerView.OnItemTouchListener act) {
        androidx.core.util.Preconditions.checkArgument(act != null);
        listeners.set(inputType, act);
    }


    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView v, @NonNull MotionEvent e) {
        // The non-short-circuit | makes the detector see the event even when the chosen listener
        // already intercepts; either one returning true claims the gesture.
        return listeners.get(e).onInterceptTouchEvent(v, e) | gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        listeners.get(e).onTouchEvent(rv, e);
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Intentionally empty.
    }
}
