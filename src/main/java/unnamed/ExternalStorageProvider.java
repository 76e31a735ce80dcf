package unnamed;

import java.util.List;

/**
 * Lists the paths of the device's external storage.
 */
public interface ExternalStorageProvider {
    List<String> getExternalStoragePaths();
}
