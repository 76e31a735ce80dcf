/*
 * Declares a generic source of a camera configuration object; the getter is marked non-null and
 * restricted to the library group.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

public interface CameraConfigProvider<T> {
    @NonNull
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    androidx.camera.core.impl.w getCameraConfig();
}
