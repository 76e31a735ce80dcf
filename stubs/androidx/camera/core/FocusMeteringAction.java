// Stand-in for CameraX's FocusMeteringAction (camera-core is not served; no camera is available): the type only.
package androidx.camera.core;

public final class FocusMeteringAction {
    private FocusMeteringAction() {
        // Built only by the camera library, which is absent here.
    }
}
