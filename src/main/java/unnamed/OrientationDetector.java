/*
 * Turns raw sensor angles into rotation indexes 0 to 3 and calls the callback only when the index
 * changes, between start and stop.
 */
package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;

import androidx.annotation.NonNull;

public class OrientationDetector extends OrientationEventListener {

    /**
     * Starts as ORIENTATION_UNKNOWN, which matches no index, so the first reading always reaches
     * the callback.
     */
    public int lastOrientation = OrientationEventListener.ORIENTATION_UNKNOWN;
    public OrientationCallback callback;

    public OrientationDetector(@NonNull Context context, OrientationCallback callback) {
        super(context);
        this.callback = callback;
    }

    public void start() {
        // Devices without a usable sensor are left disabled.
        if (canDetectOrientation()) {
            enable();
        }
    }

    public void stop() {
        disable();
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Maps the device angle to a screen rotation index (0..3)
        int newOrientation;
        if (orientation >= 45 && orientation < 135) {
            newOrientation = 3;
        } else if (orientation >= 135 && orientation < 225) {
            newOrientation = 2;
        } else if (orientation >= 225 && orientation < 315) {
            newOrientation = 1;
        } else {
            // Covers 315 to 359, 0 to 44 and ORIENTATION_UNKNOWN (-1). For example, 100 gives 3
            // and 300 gives 1.
            newOrientation = 0;
        }

        if (newOrientation != lastOrientation) {
            if (callback != null) {
                callback.onOrientationUpdate(newOrientation);
            }
            // Updated after notifying, so a repeated index is ignored.
            lastOrientation = newOrientation;
        }
    }

    public interface OrientationCallback {
        void onOrientationUpdate(int screenRotation);
    }
}
