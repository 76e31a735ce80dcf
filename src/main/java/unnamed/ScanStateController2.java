/*
 * Tracks the current scan job. The constructor registers this object for command handling, creates
 * the live holder and loads the job. Two annotated handlers react to keyed events by reloading the
 * job, and the second also publishes it. getScanStatus reports the worst threat level among the
 * job's scannables, or SCAN_OK when no job is loaded.
 */
package unnamed;

import com.quanorix.framework.commands.Handler;

public class ScanStateController2 extends BaseComponentActivity implements LegacyContract {
    public ScanJob currentState;
    public LiveStateHolder<ScanJob> stateLiveData;

    @Handler(declaredIn = SettingsDefaults.class, key = "${501}")
    private void onSettingChanged(boolean enabled) {
        this.refreshState();
    }

    /**
     * Only this handler pushes the reloaded job to observers; the other one refreshes the field
     * silently.
     */
    @Handler(declaredIn = SettingsDefaults.class, key = "${502}")
    private void onStateUpdated() {
        this.refreshState();
        this.stateLiveData.setValue(this.currentState);
    }

    public ConnectionState2.ConnectionStateItem getScanStatus() {
        ConnectionState2.ConnectionStateItem status;
        if (this.currentState != null) {
            status = ThreatHelper.getWorstThreatLevel(this.currentState.getScannable());
        } else {
            status = ConnectionState2.ConnectionStateItem.SCAN_OK;
        }

        return status;
    }

    public ScanJob getCurrentState() {
        return this.currentState;
    }

    public LiveStateHolder<ScanJob> getStateLiveData() {
        return this.stateLiveData;
    }

    public void refreshState() {
        this.currentState = (ScanJob) FileConverters.getSupportedLiveData(ScanCommands.fileConverter).getValue();
    }

    public void requestReset() {
        FileConverters.getSupportedLiveData(ScanCommands.identityConverter);
    }

    public void saveSetting(boolean enabled) {
        FileConverters.syncSave(ScanCommands.booleanConverter, enabled);
    }

    public ScanStateController2() {
        FileConverters.register(this);
        this.stateLiveData = new LiveStateHolder<>();
        this.refreshState();
    }
}
