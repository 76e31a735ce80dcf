/*
 * Camera facing, with NONE, FRONT and REAR mapped to the ints -1, 0 and 1.
 */
package unnamed;

import androidx.annotation.NonNull;

public enum CameraPosition {
    NONE(-1),
    FRONT(0),
    REAR(1);

    public final int value;

    CameraPosition(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Only REAR's value maps to REAR. Every other value, including NONE's -1, gives FRONT, so NONE
     * is never returned.
     */
    @NonNull
    public static CameraPosition fromValue(int value) {
        CameraPosition cameraPos = FRONT;
        if (value == REAR.getValue()) {
            cameraPos = REAR;
        }
        return cameraPos;
    }
}
