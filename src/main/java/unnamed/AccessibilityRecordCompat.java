package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityRecord;

/**
 * Sets scroll limits on an {@link android.view.accessibility.AccessibilityRecord} where the platform supports it.
 */
public class AccessibilityRecordCompat {

    /** Sets the maximum horizontal scroll on API 15 and above. */
    public static void setMaxScrollX(AccessibilityRecord record, int scrollX) {
        // Below API 15 the call is skipped and the record keeps its limit.
        if (Build.VERSION.SDK_INT >= 15) {
            record.setMaxScrollX(scrollX);
        }
    }

    /** Sets the maximum vertical scroll on API 15 and above. */
    public static void setMaxScrollY(AccessibilityRecord record, int scrollY) {
        // Same version guard as the horizontal case.
        if (Build.VERSION.SDK_INT >= 15) {
            record.setMaxScrollY(scrollY);
        }
    }
}
