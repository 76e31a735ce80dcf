/*
 * Single callback reporting an error whose exception may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface Listener {
    void onError(@Nullable Exception e);
}
