/*
 * Supplies an optional list of camera capture stages, which may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.List;

public interface ConfigListProvider {
    @Nullable
    List<androidx.camera.core.impl.CaptureStage> getStages();
}
