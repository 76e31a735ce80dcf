/*
 * Gives banking-protection feedback: two-part toasts for a scan in progress and a clean result,
 * and the lock activity for a result with threats. scheduleScanResult hands a result to
 * showScanResult through an RxJava Completable, with a delay and the main-thread scheduler in the
 * chain. The enabled state is read and written through the injected settings repository, and
 * showToast picks its message by matching a string type against two known values.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quanorix.ems.bankingprotection.ui.BankingProtectionLockActivity;
import com.quanorix.ems2.megafon.R;

import dagger.hilt.android.qualifiers.ApplicationContext;
import io.reactivex.rxjava3.core.Completable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BankingProtectionNotifier implements HiltScreenComponent {

    @NonNull
    public final Context context;
    @NonNull
    public final SettingsRepository settings;
    @NonNull
    public final AppToastNotifier toaster;

    @Inject
    public BankingProtectionNotifier(@ApplicationContext Context context, @NonNull SettingsRepository settings, @NonNull AppToastNotifier toaster) {
        this.context = context;
        this.settings = settings;
        this.toaster = toaster;
    }

    public void scheduleScanResult(final ScanResult scanResult) {
        // The result is shown three seconds later on the main thread
        Completable.fromAction(() -> showScanResult(scanResult)).delay(3L, TimeUnit.SECONDS).observeOn(MainThreadSchedulers.mainThread()).subscribe();
    }

    /**
     * Only the unprotected case shows a toast, and it is the scan-finished-OK one.
     */
    public void onProtectionChanged(boolean isProtected) {
        if (!isProtected) {
            showToast("TOAST_SCAN_FINISHED_OK");
        }
    }

    public boolean isBankingProtectionEnabled() {
        // Reads the boolean setting and unboxes it for the caller.
        return getSettings().getValue(BankingProtectionSettings.bankingProtectionEnabled).booleanValue();
    }

    public void setBankingProtectionEnabled(boolean isEnabled) {
        getSettings().setValue(BankingProtectionSettings.bankingProtectionEnabled, isEnabled);
    }

    public void showScanInProgress(String from) {
        showToast("TOAST_SCAN_IN_PROGRESS");
    }

    /**
     * With threats, the lock activity is started from the stored application context with an
     * intent built from the result; otherwise the all-clear toast is shown.
     */
    private void showScanResult(ScanResult result) {
        if (result.hasThreats()) {
            Context context = getContext();
            context.startActivity(BankingProtectionLockActivity.createScanResultIntent(context, result));
            return;
        }
        showToast("TOAST_SCAN_FINISHED_OK");
    }

    /**
     * Both messages share the banking protection label as their first part; any other type string
     * shows nothing.
     */
    public final void showToast(String type) {
        if ("TOAST_SCAN_IN_PROGRESS".equals(type)) {
            this.toaster.showTwoPartToast(R.string.banking_protection_label, R.string.banking_protection_unsafe_launch_scan_in_progress, 0);
        } else if ("TOAST_SCAN_FINISHED_OK".equals(type)) {
            this.toaster.showTwoPartToast(R.string.banking_protection_label, R.string.banking_protection_unsafe_launch_scan_protected, 0);
        }
    }

    /**
     * Opens the banking protection flow page.
     */
    public void reinitializeModule() {
        PageNavigator.openPage(BankingProtectionFlow.class);
    }

    @NonNull
    public final Context getContext() {
        return this.context;
    }

    @NonNull
    public final SettingsRepository getSettings() {
        return this.settings;
    }
}
