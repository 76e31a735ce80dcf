/*
 * Base class with empty hooks for readiness, state changes and capture completion, so a subclass
 * overrides only the hooks it needs.
 */
package unnamed;

import androidx.annotation.NonNull;

public abstract class CameraCallback {
    public void onReady() {
    }

    public void onStateChanged(@NonNull CameraState state) {
    }

    public void onCaptureCompleted(@NonNull androidx.camera.core.impl.c result) {}
}
