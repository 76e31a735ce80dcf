/*
 * Contract for looking up features by TypedKey, which may yield null, and for releasing the host.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface ComponentHost {
    void release();

    @Nullable
    <T extends ScanResultBase> T getFeature(TypedKey<T> key);
}
