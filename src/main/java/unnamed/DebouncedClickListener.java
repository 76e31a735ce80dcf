/*
 * Defines a click listener with a separate safe-click callback. It also holds static press and
 * release timestamps, shared by every caller in the process, that drive a 500 ms throttle.
 */
package unnamed;

import android.view.View;

public interface DebouncedClickListener extends View.OnClickListener {
    long DEBOUNCE_INTERVAL_MS = 500;

    @Override
    void onClick(View v);

    void onSafeClick(View v);

    class ClickThrottle {
        public static long lastPressTime;
        public static long lastReleaseTime;

        public static boolean isClickAllowed() {
            final long now = System.currentTimeMillis();
            // It's been long since last click
            return now - DEBOUNCE_INTERVAL_MS > lastPressTime ||
                    lastReleaseTime - now > DEBOUNCE_INTERVAL_MS;
        }

        public static void markPressed() {
            lastPressTime = System.currentTimeMillis();
        }

        public static void markReleased() {
            lastReleaseTime = System.currentTimeMillis();
        }
    }
}
