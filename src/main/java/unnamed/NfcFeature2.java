/*
 * Reports NFC state from the app context. Available needs both the system feature and a default
 * adapter; enabled needs an adapter that reports itself enabled, and with no adapter it returns
 * false.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;

public class NfcFeature2 extends BaseService implements NfcStateProvider {
    public boolean isNfcAvailable() {
        PackageManager packageManager = ServiceLocator.getAppContext().getPackageManager();
        NfcAdapter defaultAdapter = NfcAdapter.getDefaultAdapter(ServiceLocator.getAppContext());
        return packageManager.hasSystemFeature("android.hardware.nfc") && defaultAdapter != null;
    }

    public boolean isEnabled() {
        NfcAdapter defaultAdapter = NfcAdapter.getDefaultAdapter(ServiceLocator.getAppContext());
        return defaultAdapter != null && defaultAdapter.isEnabled();
    }
}
