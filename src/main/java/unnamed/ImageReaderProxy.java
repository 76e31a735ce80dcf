package unnamed;

import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.concurrent.Executor;

/**
 * Abstraction over an image reader; acquire methods may return null when no image is available.
 */
public interface ImageReaderProxy {

  int getWidth();

  int getHeight();

  int getImageFormat();

  int getMaxImages();

  @Nullable
  Surface getSurface();

  @Nullable
  androidx.camera.core.ImageProxy acquireLatestImage();

  @Nullable
  androidx.camera.core.ImageProxy acquireNextImage();

  /**
   * The listener is invoked on the given executor.
   */
  void setOnImageAvailableListener(@NonNull OnImageAvailableListener listener,
      @NonNull Executor executor);

  void clearOnImageAvailableListener();

  void close();

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  interface OnImageAvailableListener {
    void onImageAvailable(@NonNull ImageReaderProxy imageReaderProxy);
  }
}
