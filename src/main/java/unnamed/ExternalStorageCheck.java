/*
 * Tests paths against prefixes taken from a StorageVolumeLocator's secondary paths, either for a
 * list or for one path.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

public class ExternalStorageCheck {

    public StorageVolumeLocator prefixSource;

    public ExternalStorageCheck(StorageVolumeLocator prefixSource) {
        this.prefixSource = prefixSource;
    }

    /**
     * Returns true as soon as any path starts with any prefix, e.g. "/storage/sd1/a" against
     * "/storage/sd1". An empty prefix list or an empty path list gives false.
     */
    public boolean matchesAnyPrefix(@NonNull List<String> paths) {
        List<String> excluded = prefixSource.getSecondaryPaths();

        if (!excluded.isEmpty()) {
            for (String path : paths) {
                for (String excludedPath : excluded) {
                    if (path.startsWith(excludedPath)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public boolean isOnExternalStorage(@NonNull String path) {
        // A single path is wrapped in a one-element list so the same prefix scan applies.
        return matchesAnyPrefix(Collections.singletonList(path));
    }

}
