// Stand-in for CameraX's CameraInfo (camera-core is not served; no camera is available): the type only.
package androidx.camera.core;

public interface CameraInfo {
}
