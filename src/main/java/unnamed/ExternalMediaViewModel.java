/*
 * Bridges removable storage volumes to the UI. Volume lookups go through the component resolved
 * for ExternalStorageResolver. Attach and detach events reach the two annotated handlers, which
 * post the volume paths into LiveData. Activity results, storage paths, status codes and refresh
 * commands are forwarded to the main component. createStorageAccessIntent stores the volume it
 * built an intent for in selectedDevice, so getSelectedDevice returns the volume of the last call
 * that produced an intent.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.provider.DocumentsContract;

import androidx.annotation.RequiresApi;
import androidx.lifecycle.LiveData;

import com.quanorix.externalmedia.entity.ExternalMedia;
import com.quanorix.framework.commands.Handler;

import java.util.List;

public class ExternalMediaViewModel extends BaseComponentActivity implements LegacyContract {

    public final MutableLiveValue<String> detachedName = new MutableLiveValue<>();
    public final MutableLiveValue<String> attachedName = new MutableLiveValue<>();
    /**
     * Set only by createStorageAccessIntent, and only when it returns a non-null intent. It stays
     * null until then.
     */
    public ExternalMedia selectedDevice;

    public ExternalMediaViewModel() {
        // Registers this instance with EventBus2 as soon as it is constructed.
        EventBus2.register(this);
    }

    /**
     * Returns null on API levels below 24, when no volume holds the path, or when the pre-29
     * access intent comes back null. For example, on API 30 with a matching volume it returns a
     * tree-picker intent that starts at that volume's raw content URI.
     */
    public Intent createStorageAccessIntent(String path) {
        Intent intent = null;
        if (Build.VERSION.SDK_INT >= 24) {
            ExternalMedia newDevice = resolveComponent(ExternalStorageResolver.class).createVolumeInfo(path);
            if (newDevice != null) {
                int sdkInt = Build.VERSION.SDK_INT;
                // API 24 to 28 use StorageVolume.createAccessIntent with a null directory, which
                // asks for the whole volume. From API 29, where Android deprecated that call, the
                // document-tree picker is used instead.
                if (sdkInt < 29) {
                    intent = newDevice.getStorageVolume().createAccessIntent(null);
                } else {
                    intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                    intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, newDevice.getRawContentUri());
                    // The persistable grant lets the receiver keep the tree permission after a
                    // restart, provided it takes the permission through the content resolver.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                }

                // Only the pre-29 branch can leave intent null, so a failed request never replaces
                // the previously selected volume.
                if (intent != null) {
                    this.selectedDevice = newDevice;
                }
            }
        }
        return intent;
    }

    @RequiresApi(api = 24)
    public List<ExternalMedia> getDevices() {
        ExternalStorageResolver storageVolumeProvider = resolveComponent(ExternalStorageResolver.class);
        return storageVolumeProvider.getRemovableVolumes();
    }

    public ExternalMedia getDevice(String uuid) {
        // Performs the same lookup as findMedia; the argument is passed to createVolumeInfo
        // unchanged.
        ExternalMedia volumeInfo = resolveComponent(ExternalStorageResolver.class).createVolumeInfo(uuid);
        return volumeInfo;
    }

    /**
     * Returns the removable volume holding the path, or null when there is none.
     */
    public ExternalMedia findMedia(String path) {
        return resolveComponent(ExternalStorageResolver.class).createVolumeInfo(path);
    }

    /**
     * Tells whether held removals on the media can go on now; a null media never can.
     */
    public boolean remove(ExternalMedia media) {
        return isSelectable(media);
    }

    public LiveData<String> getAttachedName() {
        return attachedName;
    }

    public ExternalMedia getSelectedDevice() {
        return selectedDevice;
    }

    public LiveData<String> getDetachedName() {
        return detachedName;
    }

    public void sendStoragePath(String path) {
        getMainComponent().putValue(ConfigKeys3.stringKey, path);
    }

    @Handler(declaredIn = ExternalMediaKeys.class, key = "${1584}")
    public void onDeviceAttached(ExternalMedia attached) {
        // Only the path is posted, so observers of getAttachedName receive a String rather than
        // the volume. attached must not be null.
        attachedName.postValue(attached.getPath());
    }

    @Handler(declaredIn = ExternalMediaKeys.class, key = "${1585}")
    public void onDeviceDetached(ExternalMedia detached) {
        detachedName.postValue(detached.getPath());
    }

    public void onStorageAccessResult(int resultCode, Intent data) {
        // Wraps the result code and the returned intent so that a single message to storageKey
        // carries both.
        ActivityResult2 result = new ActivityResult2(resultCode, data);
        getMainComponent().send(ExternalMediaKeys.storageKey, result);
    }

    public void sendStatusCode(int code) {
        getMainComponent().putValue(ConfigKeys3.intToValueKey, code);
    }

    public boolean isSelectable(ExternalMedia item) {
        // The null check comes first and short-circuits, so the resolver is never asked about a
        // null item.
        return item != null && !resolveComponent(ExternalStorageResolver.class).isUnavailable(item);
    }

    public void refreshDevices() {
        getMainComponent().sendCommand(ConfigKeys3.passThroughKey);
    }
}
