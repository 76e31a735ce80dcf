// Stand-in for CameraX's ImageProxy (camera-core is not served; no camera is available): an image that is closed after use.
package androidx.camera.core;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();
}
