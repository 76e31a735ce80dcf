/*
 * Keeps only the cameras whose reported lens facing equals the value given at construction.
 * Matches are collected into a new LinkedHashSet, so they keep the input order and the input set
 * itself is only read.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.experimental.UseExperimental;
import androidx.camera.core.ExperimentalCameraFilter;

import java.util.LinkedHashSet;

@UseExperimental(markerClass = ExperimentalCameraFilter.class)
public class CameraIdFilter implements CameraFilter {

    public int lensFacing;

    public CameraIdFilter(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    @NonNull
    @Override
    public LinkedHashSet<ThreatStatusProvider> filter(@NonNull LinkedHashSet<ThreatStatusProvider> cameraInfos) {
        LinkedHashSet<ThreatStatusProvider> filtered = new LinkedHashSet<>();

        for (ThreatStatusProvider camera : cameraInfos) {
            // Each camera must be the internal camera-info type, because the lens facing is read
            // through that type in the cast below.
            Preconditions3.checkArgument(camera instanceof androidx.camera.core.impl.k, "The camera doesn't contain internal implementation.");
            androidx.camera.core.impl.k internalCameraInfo = (androidx.camera.core.impl.k) camera;

            Integer currentLensFacing = internalCameraInfo.g().a();

            // A camera that reports no lens facing is dropped rather than compared, and the null
            // check also avoids unboxing a null Integer.
            if (currentLensFacing != null && currentLensFacing == lensFacing) {
                filtered.add(camera);
            }
        }

        return filtered;
    }
}
