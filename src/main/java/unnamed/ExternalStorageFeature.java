/*
 * Computes the external storage feature's state from the current volume held by
 * ExternalStorageResolver, and marks the feature available only on Android N through P.
 */
package unnamed;

import android.os.Build;

import com.quanorix.externalmedia.entity.ExternalMedia;

public class ExternalStorageFeature extends BaseConnectionState implements ComponentHolder2 {
    public ExternalStorageFeature() {
        super(FeatureId.EXTERNAL_STORAGE);
    }

    @Override
    public FeatureState computeStatus() {
        ExternalMedia volume = getComponent(ExternalStorageResolver.class).getCurrentVolume();
        boolean unavailable = false;

        if (volume != null) {
            unavailable = getComponent(ExternalStorageResolver.class).isUnavailable(volume);
        }

        // With no current volume the first flag stays true; the second flag is true when storage
        // is not mounted.
        return new FeatureState(!unavailable, !isStorageMounted());
    }

    @Override
    public boolean isAvailable() {
        // The upper bound is exclusive, so API levels 24 to 28 qualify.
        return ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q));
    }
}
