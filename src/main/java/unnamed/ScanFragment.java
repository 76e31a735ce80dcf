/*
 * Audit check for cellular roaming. It is available only when the SIM info provider reports a
 * phone type, and its scan result is a boolean flag of the current roaming state. start and stop
 * manage a single ScanHelper, and the ComponentHolder2 methods hand component lookup to
 * LegacyExtensionsKt.
 */
package unnamed;

import android.content.Context;

import com.quanorix.commoncore.androidapi.SimInfoProvider;
import androidx.annotation.CheckResult;

public class ScanFragment extends AuditCheck implements ComponentHolder2 {
    /**
     * Null while stopped; start creates it and stop clears it.
     */
    public ScanHelper scanHelper;

    public ScanFragment() {
        super(DeviceAuditSettings.deviceAuditCellularRoamingActive);
    }

    @Override
    public boolean isScanAvailable() {
        return getCallComponent(SimInfoProvider.class).hasPhoneType();
    }

    @Override
    public CheckResult createScanner() {
        // Roaming is read when the scanner is created, so the flag is a snapshot of that moment.
        return new BooleanFlag(getCallComponent(SimInfoProvider.class).isRoaming());
    }

    @Override
    public void start() {
        // The null guard means repeated start calls create and start only one helper.
        if (scanHelper == null) {
            scanHelper = new ScanHelper();
            scanHelper.start();
        }
    }

    @Override
    public void stop() {
        // Clearing the field after stopping lets a later start create a fresh helper.
        if (scanHelper != null) {
            scanHelper.stop();
            scanHelper = null;
        }
    }

    // region ComponentHolder2
    @Override
    public ComponentHolder getEnvironment() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public <T extends ObjectResolver> T getCallComponent(Class<T> aClass) {
        return LegacyExtensionsKt.getCallComponent(this, aClass);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    @Override
    public <T extends ObjectResolver> T getRepository(Class<T> aClass) {
        return LegacyExtensionsKt.getRepository(this, aClass);
    }

    @Override
    public <T extends ObjectResolver> T getComponent(Class<T> aClass) {
        return LegacyExtensionsKt.getComponent(this, aClass);
    }

    @Override
    public <T extends ObjectResolver> T getSettingsComponent(Class<T> aClass) {
        return LegacyExtensionsKt.getSettingsComponent(this, aClass);
    }
    // endregion
}
