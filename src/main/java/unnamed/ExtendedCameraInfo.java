/*
 * Adds to CameraX CameraInfo a camera id string that is never null and a camera index that may be
 * null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraInfo;

public interface ExtendedCameraInfo extends CameraInfo {
    @NonNull
    String getCameraId();

    @Nullable
    Integer getCameraIndex();
}
