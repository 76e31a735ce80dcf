package unnamed;

import android.view.MotionEvent;

/**
 * Utility class for operation with MotionEvent
 */
public final class MotionEventUtils {
    /**
     * True only when every bit of source is set in the event's source; a zero source always
     * matches.
     */
    public static boolean hasSource(MotionEvent event, int source) {
        return (event.getSource() & source) == source;
    }
}
