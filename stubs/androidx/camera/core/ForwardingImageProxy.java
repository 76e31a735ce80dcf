// Stand-in for CameraX's ForwardingImageProxy (camera-core is not served): wraps an image and closes it on close().
package androidx.camera.core;

public abstract class ForwardingImageProxy implements ImageProxy {
    protected final ImageProxy mImage;

    protected ForwardingImageProxy(ImageProxy image) {
        mImage = image;
    }

    @Override
    public void close() {
        mImage.close();
    }
}
