package unnamed;

import androidx.annotation.NonNull;
import androidx.camera.core.ExperimentalCameraFilter;

import java.util.LinkedHashSet;

/**
 * Interface for filtering a set of {@link CameraInfo} instances using some characteristic.
 */
@ExperimentalCameraFilter
public interface CameraFilter {

    /**
     * Filters a linked set of {@link CameraInfo}s.
     *
     * @param cameraInfos The list of {@link CameraInfo}s to filter.
     * @return The filtered list of {@link CameraInfo}s that passed the filter.
     */
    @NonNull
    LinkedHashSet<CameraInfo> filter(
            @NonNull LinkedHashSet<CameraInfo> cameraInfos);
}
