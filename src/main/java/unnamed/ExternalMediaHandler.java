/*
 * Keeps a saved list of removable storage volumes in step with what the system reports, and
 * reports each change to ExternalMediasMonitor through the CommandDispatcher. USB attach and
 * detach events, mount and eject commands and successful media results all lead, on API N and
 * above, to refreshMediaList. That method compares the saved list with the current volumes by
 * content URI, updates the settings, and can post unmounted or ejected entities on the command
 * bus. Below API N, mount and eject instead post an ExternalMedia built straight from the path.
 * onStart must run first, since it creates the USB event stream and schedules a first refresh 5
 * seconds later.
 */
package unnamed;

import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.quanorix.externalmedia.entity.ExternalMedia;
import com.quanorix.externalmedia.entity.ExternalMediaResult;
import com.quanorix.framework.commands.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ExternalMediaHandler extends BaseComponent2 {


    /**
     * Created in onStart, so it is null until onStart has run.
     */
    public UsbDeviceEventStream deviceMonitor;


    @Override
    public void onStart() {
        super.onStart();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Passes false, so this first pass fixes the saved list and writes logs but posts no
            // unmounted or ejected events on the bus.
            DelayedTaskController.getInstance().postDelayed(this::refreshMediaSilently, TimeUnit.SECONDS.toMillis(5));
        }

        deviceMonitor = new UsbDeviceEventStream(getProvider(BroadcastObservable.class));
        deviceMonitor.register(this::onUsbEvent);
    }

    private void refreshMediaSilently() {
        refreshMediaList(false);
    }

    /**
     * Splits the stream's single callback by isAttached, so each handler gets only the UsbDevice.
     */
    private void onUsbEvent(UsbDeviceEvent usbEvent) throws Throwable {
        if (usbEvent.isAttached()) {
            onUsbAttached(usbEvent.getDevice());
        } else {
            onUsbDetached(usbEvent.getDevice());
        }
    }

    /**
     * Unlike the startup refresh, the attach and detach refreshes pass true, so the changes they
     * find are posted on the command bus.
     */
    private void refreshMediaOnAttach() {
        refreshMediaList(true);
    }

    private void refreshMediaOnDetach() {
        refreshMediaList(true);
    }

    @Handler(declaredIn = ConfigKeys3.class, key = "${1577}")
    public void clearMediaList() {
        // Each saved entry that has a content URI has its persisted read and write grant released
        // before the list is cleared, so the app does not keep grants for entries it no longer
        // tracks.
        for (ExternalMedia externalMedia : getSettings().getItems(AntivirusSettings.externalMediaList)) {
            if (externalMedia.hasContentUri()) {
                getApplicationContext().getContentResolver().releasePersistableUriPermission(Uri.parse(externalMedia.getContentUri()), Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        getSettings().clear(AntivirusSettings.externalMediaList);
    }


    @Handler(declaredIn = ExternalMediaKeys.class, key = "${1581}")
    public void onMediaStateChanged(ExternalMediaResult externalMediaResult) {
        // Any result code other than SUCCESSFUL is dropped with no log and no refresh.
        if (externalMediaResult.getResultCode() == ExternalMediaResult.ResultCode.SUCCESSFUL) {
            getComponent(CommandDispatcher.class).send(ExternalMediasMonitor.class, "${1581}", externalMediaResult.getMessage(), externalMediaResult.getResultCode().name());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                refreshMediaList(true);
            }
        }
    }

    @Handler(declaredIn = ScanActions.class, key = "MEDIA_BAD_REMOVAL")
    public void onMediaBadRemoval(String mediaPath) {
        // A bad removal follows exactly the same path as a normal eject.
        onMediaEject(mediaPath);
    }

    @Handler(declaredIn = ScanActions.class, key = "MEDIA_EJECT")
    public void onMediaEject(String mediaPath) {
        // A blank or null path is ignored.
        if (!StringUtils.isBlank(mediaPath)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                refreshMediaList(true);
            } else {
                // refreshMediaList needs API N, so older versions post the path as an unmounted
                // entity instead.
                getCommandBus().post(ExternalMediaKeys.unmountedEntityKey, new ExternalMedia(mediaPath));
            }

        }
    }

    @Handler(declaredIn = ScanActions.class, key = "MEDIA_MOUNT")
    public void onMediaMount(String mediaPath) {
        if (!StringUtils.isBlank(mediaPath)) {
            getComponent(CommandDispatcher.class).send(ExternalMediasMonitor.class, "MEDIA_MOUNT", ";path=[" + mediaPath + "]");


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                refreshMediaList(true);
            } else {
                // This is the same bus key that refreshMediaList uses for volumes that have newly
                // appeared.
                getCommandBus().post(ExternalMediaKeys.ejectedEntityKey, new ExternalMedia(mediaPath));
            }
        }
    }

    public final void onUsbAttached(UsbDevice device) {
        // Acts only on API levels strictly above O, and only for devices with a mass storage
        // interface; other USB devices are ignored.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O && UsbMassStorageDetector.hasMassStorageInterface(device)) {
            getComponent(CommandDispatcher.class).send(ExternalMediasMonitor.class, "USB_DEVICE_ATTACHED", ";deviceName=[" + device.getDeviceName() + "]",
                    "deviceManufacturer=[" + device.getManufacturerName() + "]", "deviceManufacturer=[" + device.getProductName() + "]");
            // The refresh runs 5000 ms later through DelayedTaskController, not inside the USB
            // event callback.
            DelayedTaskController.getInstance().postDelayed(this::refreshMediaOnAttach, 5000);
        }
    }

    public final void onUsbDetached(UsbDevice device) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O && UsbMassStorageDetector.hasMassStorageInterface(device)) {
            getComponent(CommandDispatcher.class).send(ExternalMediasMonitor.class, "USB_DEVICE_DETACHED", ";deviceName=[" + device.getDeviceName() + "]",
                    "deviceManufacturer=[" + device.getManufacturerName() + "]", "deviceManufacturer=[" + device.getProductName() + "]");
            DelayedTaskController.getInstance().postDelayed(this::refreshMediaOnDetach, 5000);

        }

    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void refreshMediaList(boolean replaceIfExist) {
        // Copied into a new list, so the comparison below works on a local snapshot while the
        // settings are changed later.
        List<ExternalMedia> savedMedias = new ArrayList<>(getSettings().getItems(AntivirusSettings.externalMediaList));
        List<ExternalMedia> newMedias = getFeature(ExternalStorageResolver.class).getRemovableVolumes();
        List<ExternalMedia> removedMedias = new ArrayList<>();

        // Example: saved {A, B} and current {B, C}. A finds no URI match and goes to
        // removedMedias. B matches and is taken out of newMedias, which leaves {C} to be added as
        // new.
        for (ExternalMedia oldMedia : savedMedias) {
            boolean isMediaStillMounted = false;
            for (ExternalMedia newMedia : newMedias) {
                if (oldMedia.getContentUri().equals(newMedia.getContentUri())) {
                    isMediaStillMounted = true;
                    // The break right after the removal stops the inner loop, so it never goes on
                    // over the list it has just changed.
                    newMedias.remove(newMedia);
                    break;
                }
            }

            if (!isMediaStillMounted) {
                removedMedias.add(oldMedia);
            }
        }

        for (ExternalMedia externalMedia : removedMedias) {
            getSettings().remove(AntivirusSettings.externalMediaList, externalMedia);
            getComponent(CommandDispatcher.class).send(ExternalMediasMonitor.class, "refresh - removed media: " + externalMedia.getName(), ", path=" + externalMedia.getPath());
            // replaceIfExist decides only the bus posts. Settings updates and monitor logs happen
            // either way.
            if (replaceIfExist) {
                getCommandBus().post(ExternalMediaKeys.unmountedEntityKey, externalMedia);
            }
        }

        for (ExternalMedia externalMedia : newMedias) {
            // Each new volume is saved and logged with the primary, removable and emulated flags
            // of its StorageVolume.
            getSettings().addItem(AntivirusSettings.externalMediaList, externalMedia);
            getComponent(CommandDispatcher.class).send(ExternalMediasMonitor.class, "refresh - new media: " + externalMedia.getName(),
                    ", path=" + externalMedia.getPath()
                            + ", uri=" + externalMedia.getContentUri()
                            + ", isPrimary=" + externalMedia.getStorageVolume().isPrimary()
                            + ", isRemovable=" + externalMedia.getStorageVolume().isRemovable()
                            + ", isEmulated=" + externalMedia.getStorageVolume().isEmulated());
            if (replaceIfExist) {
                getCommandBus().post(ExternalMediaKeys.ejectedEntityKey, externalMedia);
            }
        }

    }
}
