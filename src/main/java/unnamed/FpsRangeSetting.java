/*
 * Reads a target frame-rate range once from the component container and applies it to capture
 * options.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.util.Range;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FpsRangeSetting {

    @Nullable
    public final Range<Integer> fpsRange;

    public FpsRangeSetting(@NonNull ComponentContainer componentContainer) {
        FpsRangeProvider fpsRangeProvider = componentContainer.get(FpsRangeProvider.class);
        // Without a provider the range stays null, and applyFpsRange then leaves the builder
        // untouched, so the auto-exposure target keeps whatever the builder already held.
        if (fpsRangeProvider == null) {
            fpsRange = null;
        } else {
            fpsRange = fpsRangeProvider.getRange();
        }
    }

    public void applyFpsRange(@NonNull CaptureOptions.Builder builder) {
        if (fpsRange != null) {
            builder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, fpsRange);
        }
    }
}
