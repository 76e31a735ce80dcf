/*
 * Gathers storage root paths on the device and picks out secondary or removable ones.
 * getStorageDrives builds an ordered set that starts with the primary external root and then adds
 * paths from the injected StoragePathScanner; getSecondaryPaths and getFirstSecondaryPath both
 * derive their answers from that set. getRemovableVolume instead asks the system StorageManager
 * for its volumes.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import androidx.annotation.NonNull;

import dagger.hilt.android.qualifiers.ApplicationContext;

import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class StorageVolumeLocator implements HiltScreenComponent {
    @NonNull
    public final Context context;
    @NonNull
    public final StoragePathScanner storageHelper;

    @Inject
    public StorageVolumeLocator(@NonNull @ApplicationContext Context context, StoragePathScanner storageHelper) {
        this.context = context;
        this.storageHelper = storageHelper;
    }

    public List<String> getSecondaryPaths() {
        List<String> drives = new LinkedList<String>(getStorageDrives());
        String primaryPath = StoragePaths.externalStorageRoot();
        if(!StringUtils.isBlank(primaryPath)) {
            // Takes out the primary root so only the other drives remain; a blank primary path
            // skips this, and getStorageDrives has then returned an empty set anyway.
            drives.remove(primaryPath);
        }
        return drives;
    }

    public String getFirstSecondaryPath() {
        List<String> pathsList = new LinkedList<String>(getStorageDrives());
        // The primary root is inserted first into the ordered set, so index 1 is the first other
        // drive; with fewer than two drives the result is null.
        return pathsList.size() > 1 ? pathsList.get(1) : null;
    }

    @TargetApi(24)
    public StorageVolume getRemovableVolume() {
        StorageVolume removableVolume = null;
        try {
            StorageManager storageManager = getStorageManager();
            List<StorageVolume> storageVolumes = storageManager.getStorageVolumes();
            for (StorageVolume storageVolume : storageVolumes) {
                // Keeps the first removable volume in the system's order; the result is null when
                // none is removable or when the lookup throws.
                if (storageVolume.isRemovable()) {
                    removableVolume = storageVolume;
                    break;
                }
            }
        } catch (Throwable t) {
            ActivityLogger.defaultLogger().forClass(StorageVolumeLocator.class).withThrowable(t).log("${1171}");
        }
        return removableVolume;
    }

    public Set<String> getStorageDrives() {
        Tracer.Category category = Tracer.Category.CORE;
        Tracer.begin(category, "getStorageDrives");
        Set<String> set = new LinkedHashSet<String>();
        String primaryPath = StoragePaths.externalStorageRoot();
        if (!StringUtils.isBlank(primaryPath)) {
            set.add(primaryPath);
            if (Build.VERSION.SDK_INT >= 24) {
                set.addAll(storageHelper.getStorageVolumePaths());
            }

            set.addAll(storageHelper.getExternalStoragePaths());

            //missing secondary storage
            if (set.size() < 2) {
                // Mounted device paths are added only when the earlier sources found no drive
                // besides the primary root, that is, when the set holds fewer than two entries.
                set.addAll(storageHelper.getMountedDevicePaths());
            }
        } else {
            ActivityLogger.reportLogger().forClass(StorageVolumeLocator.class).withThrowable(new Exception("Missing primary external storage directory!"));
        }
        Tracer.end(category, "getStorageDrives");
        return set;
    }

    public final StorageManager getStorageManager() {
        return (StorageManager) this.context.getSystemService(Context.STORAGE_SERVICE);
    }
}
