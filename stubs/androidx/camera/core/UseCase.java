// Stand-in for CameraX's UseCase (camera-core is not served; no camera is available): only the event callback type.
package androidx.camera.core;

public abstract class UseCase {

    /** Told when the use case is bound to and unbound from a camera (the project calls no member of it). */
    public interface EventCallback {
    }
}
