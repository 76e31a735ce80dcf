/*
 * Unsupported-operation exception that carries the unavailable feature; its message is "Missing "
 * followed by the feature's string form.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Thrown when a feature is not available in the api version of the client.
 */
public final class MissingFeatureException extends UnsupportedOperationException {
    public final Feature feature;

    @KeepForSdk
    public MissingFeatureException(@RecentlyNonNull Feature feature2) {
        this.feature = feature2;
    }

    @Override
    @RecentlyNonNull
    public final String getMessage() {
        String componentManager = String.valueOf(this.feature);
        // Eight is the length of the "Missing " prefix, so the builder gets exactly the needed
        // size; a null feature prints as "null".
        int length = 8;
        length = length + componentManager.length();
        StringBuilder sb = new StringBuilder(length);
        sb.append("Missing ");
        sb.append(componentManager);
        return sb.toString();
    }
}
