/*
 * Wraps a camera2 capture callback in a CameraCallback subclass. The constructor rejects null with
 * a NullPointerException that carries a message, so getCaptureCallback never returns null.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class CaptureCallbackWrapper extends CameraCallback {

    public final CameraCaptureSession.CaptureCallback captureCallback;

    public CaptureCallbackWrapper(CameraCaptureSession.CaptureCallback captureCallback) {
        this.captureCallback =
                Objects.requireNonNull(captureCallback, "captureCallback is null");
    }

    /**
     * Static factory with the same null check as the constructor.
     */
    public static CaptureCallbackWrapper wrap(CameraCaptureSession.CaptureCallback callback) {
        return new CaptureCallbackWrapper(callback);
    }

    @NonNull
    public CameraCaptureSession.CaptureCallback getCaptureCallback() {
        return captureCallback;
    }
}
