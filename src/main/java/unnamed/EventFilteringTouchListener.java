/*
 * Routes RecyclerView touch events: intercept events that pass two checks go to a handler, and
 * everything else goes to an optional delegate listener.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class EventFilteringTouchListener implements RecyclerView.OnItemTouchListener {
    public final TouchItemDetector eventFilter;
    public final TouchEventFilter eventHandler;

    @Nullable
    public RecyclerView.OnItemTouchListener delegate;

    public EventFilteringTouchListener(TouchItemDetector eventFilter, TouchEventFilter eventHandler, @Nullable RecyclerView.OnItemTouchListener delegate) {
        androidx.core.util.Preconditions.checkArgument(eventFilter != null);
        androidx.core.util.Preconditions.checkArgument(eventHandler != null);
        this.eventFilter = eventFilter;
        this.eventHandler = eventHandler;
        this.delegate = delegate;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // The handler's answer decides interception only when both checks return true, and the
        // delegate then never sees that intercept call; otherwise the delegate decides, or nothing
        // is intercepted.
        if (MotionEvents.isMouseClick(e) && eventFilter.handleLongPress(e)) {
            return eventHandler.accept(e);
        } else if (delegate != null) {
            return delegate.onInterceptTouchEvent(rv, e);
        }

        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (delegate != null) delegate.onTouchEvent(rv, e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        if (delegate != null) delegate.onRequestDisallowInterceptTouchEvent(disallowIntercept);
    }
}
