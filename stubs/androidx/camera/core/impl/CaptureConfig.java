// Stand-in for CameraX's CaptureConfig (camera-core is not served; no camera is available): the types only.
package androidx.camera.core.impl;

public final class CaptureConfig {
    private CaptureConfig() {
        // Built only by the camera library, which is absent here.
    }

    /** Fills a capture configuration from a use case configuration (the project calls no member of it). */
    public interface OptionUnpacker {
    }
}
