package unnamed;

import android.view.View;

/**
 * Passes a click on to {@link DebouncedClickListener#onSafeClick} unless another click was let
 * through within the last {@link DebouncedClickListener#DEBOUNCE_INTERVAL_MS} milliseconds.
 */
public final class ClickHandler2 {

    public static void handleClick(DebouncedClickListener listener, View view) {
        if (!DebouncedClickListener.ClickThrottle.isClickAllowed()) {
            return;
        }
        DebouncedClickListener.ClickThrottle.markPressed();
        try {
            listener.onSafeClick(view);
        } finally {
            DebouncedClickListener.ClickThrottle.markReleased();
        }
    }
}
