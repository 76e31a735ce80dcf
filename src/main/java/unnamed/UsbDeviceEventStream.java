/*
 * Turns USB attach and detach broadcasts into UsbDeviceEvent values. getIntentActions names the
 * two actions; transformIntents drops intents without a device extra, then maps the rest through
 * parseDevice.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Arrays;

import javax.inject.Inject;

public class UsbDeviceEventStream extends EventSourceBase<UsbDeviceEvent> {

    @Inject
    public UsbDeviceEventStream(@NonNull BroadcastObservable broadcastObservable) {
        super(broadcastObservable);
    }

    @Override
    @NonNull
    public Observable<UsbDeviceEvent> transformIntents(@NonNull Observable<Intent> intents) {
        // Filtering before mapping ensures parseDevice only sees intents that carry a device
        // extra.
        return intents
                .filter(intent -> hasDeviceExtra(intent))
                .map(intent -> parseDevice(intent))
                ;
    }

    public static UsbDeviceEvent parseDevice(Intent i) throws Throwable {
        Parcelable extra = i.getParcelableExtra(UsbManager.EXTRA_DEVICE);

        // Any action other than attach, including detach or a null action, gives isAttached false.
        final boolean isAttached = UsbManager.ACTION_USB_DEVICE_ATTACHED.equalsIgnoreCase(i.getAction());
        return new UsbDeviceEvent((UsbDevice) extra, isAttached);
    }

    @NonNull
    @Override
    public Iterable<String> getIntentActions() {
        return Arrays.asList(
                UsbManager.ACTION_USB_DEVICE_ATTACHED,
                UsbManager.ACTION_USB_DEVICE_DETACHED
        );
    }

    /**
     * Checks only that the extra key is present, not the type of its value.
     */
    public static boolean hasDeviceExtra(Intent intent) throws Throwable {
        return intent.hasExtra(UsbManager.EXTRA_DEVICE);
    }
}
