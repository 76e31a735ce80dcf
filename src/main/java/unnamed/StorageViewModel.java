/*
 * Exposes a LiveData<Long> taken from the last-update time of the resolved LiveTimestamp.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public class StorageViewModel extends BaseComponentActivity {
    public LiveData<Long> getAvailableBytes() {
        return resolveParentComponent(LiveTimestamp.class).getLastUpdateTime();
    }
}
