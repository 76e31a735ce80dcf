// Stand-in for CameraX's CameraSelector (camera-core is not served; no camera is available): the type only.
package androidx.camera.core;

public final class CameraSelector {
    private CameraSelector() {
        // Built only by the camera library, which is absent here.
    }
}
