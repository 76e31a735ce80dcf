package unnamed;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

/**
 * Decides from USB descriptors whether an attached device looks like mass storage.
 */
public class UsbMassStorageDetector {

    /*
     * A device is supported if one of its interfaces looks like mass storage (mass storage class,
     * SCSI subclass or Bulk-Only protocol) and has exactly two endpoints, one of them bulk out.
     */
    public static boolean hasMassStorageInterface(UsbDevice usbDevice) {
        // The count check is redundant with the loop condition; zero interfaces returns false
        // either way.
        if (usbDevice.getInterfaceCount() > 0) {
            for (int iInterface = 0; iInterface < usbDevice.getInterfaceCount(); iInterface++) {
                UsbInterface usbInterface = usbDevice.getInterface(iInterface);
                if (isMassStorageInterface(usbInterface) && hasBulkOutEndpoint(usbInterface)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isMassStorageInterface(UsbInterface usbInterface) {
        // Any one of class, subclass 6 or protocol 80 qualifies, so a non-storage interface with
        // subclass 6 still passes this check.
        return usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_MASS_STORAGE
                || usbInterface.getInterfaceSubclass() == 6 // for SCSI
                || usbInterface.getInterfaceProtocol() == 80; // for Bulk only
    }

    public static boolean hasBulkOutEndpoint(UsbInterface usbInterface) {
        // Interfaces with any other endpoint count are rejected before the bulk-out check.
        if (usbInterface.getEndpointCount() == 2) {
            for (int iEndpoints = 0; iEndpoints < usbInterface.getEndpointCount(); iEndpoints++) {
                UsbEndpoint endpoint = usbInterface.getEndpoint(iEndpoints);
                if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK
                        && endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                    return true;
                }
            }
        }
        return false;
    }
}
