/*
 * Adapts an Android ImageReader to the ImageReaderProxy interface, forwarding each call to the
 * wrapped reader under the wrapper's monitor. The two acquire methods wrap any returned Image in a
 * new androidx.camera.core.a and turn the reader's not-initialized failure into a null result,
 * while other runtime exceptions propagate. Image-available callbacks arrive on the handler from
 * MainExecutors.getHandler and are then re-posted to the caller's executor with this wrapper as
 * the source.
 */
package unnamed;

import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

public final class ImageReaderWrapper implements ImageReaderProxy {

    /**
     * Every method that touches the reader is synchronized on this wrapper, so calls from
     * different threads reach the reader one at a time.
     */
    @GuardedBy("this")
    public final ImageReader mImageReader;

    public ImageReaderWrapper(@NonNull ImageReader imageReader) {
        this.mImageReader = imageReader;
    }

    /**
     * Passes this wrapper rather than the raw ImageReader, so listeners only see the proxy type.
     */
    private void notifyImageAvailable(OnImageAvailableListener onImageAvailableListener) {
        onImageAvailableListener.onImageAvailable(this);
    }

    /**
     * Runs on the handler thread given at registration and only hands the notification to the
     * caller's executor, so the listener runs wherever that executor decides.
     */
    private void postImageAvailable(Executor executor, OnImageAvailableListener onImageAvailableListener, ImageReader imageReader) {
        executor.execute(() -> notifyImageAvailable(onImageAvailableListener));
    }

    @Override // unnamed.ImageReaderProxy
    @Nullable
    public synchronized Surface getSurface() {
        return this.mImageReader.getSurface();
    }

    @Override // unnamed.ImageReaderProxy
    public synchronized int getHeight() {
        return this.mImageReader.getHeight();
    }

    @Override // unnamed.ImageReaderProxy
    public synchronized void close() {
        this.mImageReader.close();
    }

    @Override // unnamed.ImageReaderProxy
    public synchronized int getWidth() {
        return this.mImageReader.getWidth();
    }

    @Override // unnamed.ImageReaderProxy
    @Nullable
    public synchronized androidx.camera.core.h acquireLatestImage() {
        androidx.camera.core.h imageProxy;
        try {
            // The reader returns null when no image is waiting; acquireLatestImage also discards
            // older queued images, keeping only the newest.
            Image acquireLatestImage = this.mImageReader.acquireLatestImage();
            if (acquireLatestImage != null) {
                imageProxy = new androidx.camera.core.a(acquireLatestImage);
            } else {
                imageProxy = null;
            }
            if (imageProxy != null) {
                return imageProxy;
            }
        } catch (RuntimeException e) {
            // Only the exact not-initialized message is swallowed and mapped to null; any other
            // runtime exception is rethrown to the caller.
            if (!isUninitializedException(e)) {
                throw e;
            }
        }
        return null;
    }

    @Override // unnamed.ImageReaderProxy
    public synchronized int getImageFormat() {
        return this.mImageReader.getImageFormat();
    }

    @Override // unnamed.ImageReaderProxy
    public synchronized void clearOnImageAvailableListener() {
        // Passing null for both listener and handler unregisters the reader's callback.
        this.mImageReader.setOnImageAvailableListener(null, null);
    }

    @Override // unnamed.ImageReaderProxy
    public synchronized void setOnImageAvailableListener(@NonNull OnImageAvailableListener onImageAvailableListener, @NonNull Executor executor) {
        this.mImageReader.setOnImageAvailableListener(
                imageReader -> postImageAvailable(executor, onImageAvailableListener, imageReader),
                MainExecutors.getHandler());
    }

    @Override // unnamed.ImageReaderProxy
    public synchronized int getMaxImages() {
        return this.mImageReader.getMaxImages();
    }

    @Override // unnamed.ImageReaderProxy
    @Nullable
    public synchronized androidx.camera.core.h acquireNextImage() {
        androidx.camera.core.h imageProxy;
        try {
            // Unlike acquireLatestImage, this takes the oldest queued image without dropping the
            // rest.
            Image acquireNextImage = this.mImageReader.acquireNextImage();
            if (acquireNextImage != null) {
                imageProxy = new androidx.camera.core.a(acquireNextImage);
            } else {
                imageProxy = null;
            }
            if (imageProxy != null) {
                return imageProxy;
            }
        } catch (RuntimeException e) {
            if (!isUninitializedException(e)) {
                throw e;
            }
        }
        return null;
    }

    // The reader throws this when its native context is already gone; treated as "no image".
    public final boolean isUninitializedException(@NonNull RuntimeException runtimeException) {
        // Calling equals on the constant means an exception with a null message simply yields
        // false.
        return "ImageReaderContext is not initialized".equals(runtimeException.getMessage());
    }
}
