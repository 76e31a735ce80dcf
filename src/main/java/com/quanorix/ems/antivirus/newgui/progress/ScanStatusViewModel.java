/*
 * Keeps the current scan state as an observable value. The constructor registers with EventBus2
 * and refreshes once; each annotated handler also calls refreshStatus, which requests an integer
 * code through EventBus2, maps it with statusFromCode and stores the result in status, which
 * callers read through getStatus.
 */
package com.quanorix.ems.antivirus.newgui.progress;

import androidx.lifecycle.LiveData;

import com.quanorix.framework.commands.Handler;

import unnamed.BaseComponentActivity;
import unnamed.EventBus2;
import unnamed.LegacyContract;
import unnamed.Logger2;
import unnamed.MutableLiveValue;
import unnamed.ServiceConverters;
import unnamed.SettingsDefaults;

public class ScanStatusViewModel extends BaseComponentActivity implements LegacyContract {
    public MutableLiveValue<ScanStatus> status = new MutableLiveValue<>();

    public ScanStatusViewModel() {
        // Registers this instance so the annotated handlers can be invoked, then loads the first
        // value.
        EventBus2.register(this);
        refreshStatus();
    }

    @Handler(declaredIn = SettingsDefaults.class, key = "${501}")
    private void handleStatusEvent(boolean value) {
        refreshStatus();
    }

    @Handler(declaredIn = SettingsDefaults.class, key = "${500}")
    private void handleStatusUpdate(boolean value) {
        refreshStatus();
    }

    public final void refreshStatus() {
        final ScanStatus newStatus = statusFromCode(
                (Integer) EventBus2.request(ServiceConverters.integerConverter).getResult());

        // Writes only when the mapped value differs from the held one, so code 2 while RUNNING is
        // held leaves status untouched.
        if (status.getValue() == null || status.getValue() != newStatus) {
            status.setValue(newStatus);
        }
    }

    public LiveData<ScanStatus> getStatus() {
        // Supplies a NOT_INITIALIZED placeholder if nothing has been stored yet.
        if (status.getValue() == null) {
            status.setValue(ScanStatus.SCAN_STATUS_NOT_INITIALIZED);
        }

        return status;
    }

    public final ScanStatus statusFromCode(int status) {
        switch (status) {
            case 0:
                return ScanStatus.IDLE;
            // Codes 1 and 2 both mean RUNNING; any unlisted code, such as 7, falls through to the
            // debug log and NOT_INITIALIZED.
            case 1:
            case 2:
                return ScanStatus.RUNNING;
            case 3:
                return ScanStatus.ON_DEMAND_SCAN_FINISHED;
        }

        Logger2.logDebug(ScanStatusViewModel.class, "${5}");
        return ScanStatus.SCAN_STATUS_NOT_INITIALIZED;
    }

    public enum ScanStatus {
        SCAN_STATUS_NOT_INITIALIZED,
        IDLE,
        RUNNING,
        ON_DEMAND_SCAN_FINISHED,
    }
}
