/*
 * Maps filesystem paths on removable storage volumes to Storage Access Framework documents and
 * builds ExternalMedia descriptors for them. A volume's root is found by walking up a path until
 * the parent belongs to a different volume. That root is cached per volume UUID in a concurrent
 * map shared by every caller of this singleton. relativePath strips the root, buildTreeUri makes
 * the external-storage tree URI for the volume, and resolveDocument walks that tree one segment at
 * a time, so getDocumentFile chains all three. Most methods need API 24 because they call
 * StorageManager.getStorageVolume(File).
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.DocumentsContract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.documentfile.provider.DocumentFile;

import com.quanorix.externalmedia.entity.ExternalMedia;

import dagger.hilt.android.qualifiers.ApplicationContext;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Repository of external drives connected to the device.
 */
@Singleton
public class ExternalStorageResolver implements StorageRepository, HiltScreenComponent {
    public final Context context;
    public final StorageVolumeLocator settings;
    /**
     * Maps volume UUID to the absolute root path and is filled only by findVolumeRoot here.
     * Volumes with a null UUID are recomputed on every call.
     */
    public Map<String, String> uuidPathCache = new ConcurrentHashMap<>();

    @Inject
    public ExternalStorageResolver(@NonNull @ApplicationContext Context context,
                                   @NonNull StorageVolumeLocator settings) {
        this.context = context;
        this.settings = settings;
    }

    @RequiresApi(Build.VERSION_CODES.N)
    public final String relativePath(StorageManager manager, StorageVolume volume, File path) {
        try {
            // Canonicalizing resolves symlinks and dot segments, so the prefix test compares the
            // same form of path as the root walk produces.
            path = path.getCanonicalFile();
            String volumeRoot = findVolumeRoot(manager, volume, path);
            String result = path.getAbsolutePath();
            if (volumeRoot != null && result.startsWith(volumeRoot)) {
                result = result.substring(volumeRoot.length());
                // A file equal to the root yields an empty string, which resolveDocument turns
                // into the tree root itself.
                if (result.startsWith("/")) {
                    result = result.substring(1);
                }
            } else {
                result = null;
            }
            return result;
        } catch (IOException e) { //ignored
        }
        return null;
    }

    @RequiresApi(Build.VERSION_CODES.N)
    public final String findVolumeRoot(StorageManager manager, StorageVolume volume, File path) {
        String volumePhysicalPath = null;
        if (volume.getUuid() != null)
            volumePhysicalPath = uuidPathCache.get(volume.getUuid());
        if (volumePhysicalPath != null)
            return volumePhysicalPath;

        // Walk up the path until the parent lies on another volume;
        // reaching the filesystem root without leaving the volume yields no root.
        File lastValid = null;

        // For example, with /storage/X/DCIM/a.jpg on volume X, the parents /storage/X/DCIM and
        // /storage/X map to X but /storage does not, so /storage/X becomes the root. Reaching a
        // null parent without a break leaves the result null.
        for (File current = path, parent = current.getParentFile(); parent != null; current = parent, parent = parent.getParentFile()) {
            StorageVolume parentVolume = manager.getStorageVolume(parent);
            // A parent with no volume at all also counts as leaving the volume.
            if (parentVolume == null || !parentVolume.equals(volume)) {
                // return current as volume root for this path
                lastValid = current;
                break;
            }
        }

        if (lastValid != null) {
            volumePhysicalPath =  lastValid.getAbsolutePath();
            // A null result is never cached, so a failed lookup is retried on the next call.
            if (volume.getUuid() != null)
                uuidPathCache.put(volume.getUuid(), volumePhysicalPath);
        }

        return volumePhysicalPath;
    }

    @RequiresApi(Build.VERSION_CODES.N)
    @NonNull
    public final Uri buildTreeUri(StorageVolume volume) {
        // The tree document ID is the volume UUID followed by a colon with an empty path, which
        // addresses the volume's top directory.
        return DocumentsContract.buildTreeDocumentUri(
                "com.android.externalstorage.documents",
                volume.getUuid() + ':'
        );
    }

    @RequiresApi(Build.VERSION_CODES.N)
    public List<ExternalMedia> getRemovableVolumes() {
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        Map<String, ExternalMedia> volumes = new LinkedHashMap<>();

        for (String drive : settings.getStorageDrives()) {
            StorageVolume storage = storageManager.getStorageVolume(new File(drive));
            // Paths on no known volume, or on non-removable storage, are skipped.
            if (storage == null || !storage.isRemovable()) {
                continue;
            }

            String uuid = storage.getUuid();
            if (!volumes.containsKey(uuid)) {
                volumes.put(uuid, createVolumeInfo(drive));
            }
        }

        return new ArrayList<>(volumes.values());
    }

    /**
     * Descends from the tree root one segment at a time with findFile. Empty segments from
     * leading, trailing or doubled slashes are skipped. It returns null as soon as a segment is
     * missing, and the tree root itself for an empty path.
     */
    public final DocumentFile resolveDocument(Uri treeUri, String relativePath) {
        DocumentFile result = DocumentFile.fromTreeUri(context, treeUri);
        if (result != null) {
            for (String part : relativePath.split("/")) {
                if (part.length() > 0) {
                    result = result.findFile(part);
                    if (result == null) {
                        break;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Resolves the removable volume that contains the given path.
     *
     * @param drivePath path on the drive.
     * @return resolved ExternalMedia object, or null below API 24 or when no removable volume is found.
     */
    @Nullable
    public ExternalMedia createVolumeInfo(String drivePath) {
        // Below API 24 getStorageVolume(File) is unavailable, so the method returns null there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
            StorageVolume storage = storageManager.getStorageVolume(new File(drivePath));

            if (storage != null && storage.isRemovable()) {
                Uri treeUri = buildTreeUri(storage);
                String path = findVolumeRoot(storageManager, storage, new File(drivePath));
                if (path != null) {
                    return new ExternalMedia(path, storage, treeUri.toString());
                }
            }
        }
        return null;
    }

    public boolean isUnavailable(@NonNull ExternalMedia volume) {
        DocumentFile root = DocumentFile.fromTreeUri(context, Uri.parse(volume.getRawContentUri()));
        // The volume counts as unavailable when its stored tree URI no longer gives a
        // DocumentFile, or when that root reports that it does not exist.
        return root == null || !root.exists();
    }

    @Nullable
    @RequiresApi(Build.VERSION_CODES.N)
    public DocumentFile getDocumentFile(@NonNull File file) {
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        StorageVolume storage = storageManager.getStorageVolume(file);
        DocumentFile result = null;

        if (storage != null) {
            // relativePath calls findVolumeRoot, so this call also fills uuidPathCache for the
            // volume.
            String relativePath = relativePath(storageManager, storage, file);
            Uri treeUri = buildTreeUri(storage);
            result = resolveDocument(treeUri, relativePath);
        }

        return result;
    }

    @Nullable
    public ExternalMedia getCurrentVolume() {
        String path = settings.getFirstSecondaryPath();
        // A blank first secondary path means no current volume, and StorageManager is not queried.
        return !StringUtils.isBlank(path) ? createVolumeInfo(path) : null;
    }
}
