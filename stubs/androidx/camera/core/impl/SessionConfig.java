// Stand-in for CameraX's SessionConfig (camera-core is not served; no camera is available): the types only.
package androidx.camera.core.impl;

public final class SessionConfig {
    private SessionConfig() {
        // Built only by the camera library, which is absent here.
    }

    /** Fills a session configuration from a use case configuration (the project calls no member of it). */
    public interface OptionUnpacker {
    }
}
