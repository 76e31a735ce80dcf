/*
 * Tracks the state of the scan and update screen and publishes it, the latest scan progress and
 * module update progress as LiveData. The constructor registers the object with the main component
 * and computes an initial state. Methods annotated with Handler react to scan and update events
 * and move the state, while setState(null) recomputes it from current settings through
 * computeState. Several handlers leave the three update states UPDATING, UPDATED and UPDATED_ERROR
 * alone and recompute only outside them.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.quanorix.framework.commands.Handler;

import java.util.List;

public class ScanUpdateViewModel extends BaseComponentActivity implements LegacyContract{

    public MutableLiveValue<ScanState> stateSubject;

    public MutableLiveValue<ScanResultHolder> updateSubject;

    public MutableLiveValue<UpdateProgress> moduleUpdateSubject;

    /**
     * Set from the last scan job: 0 when it completed, otherwise a time value; see onScanFinished
     * and computeState.
     */
    public long lastScanTimestamp;

    public int lastReportCount;

    /**
     * Reset to SCAN_OK when a scan starts and replaced by each progress update received while
     * scanning.
     */
    public ScanStatus scanResult;

    public ScanUpdateViewModel(){
        this.stateSubject=new MutableLiveValue<>();
        this.updateSubject=new MutableLiveValue<>();
        this.moduleUpdateSubject=new MutableLiveValue<>();
        this.scanResult=ScanStatus.SCAN_OK;
        getMainComponent().register(this);
        // The null argument makes the initial state come from computeState.
        setState((ScanState)null);
    }

    public final boolean hasThreats(){
        // A SECURITY_RISK status counts as threats even with an empty list; a null list counts as
        // none.
        ProtectionStatus status=getMainComponent().read(FeatureKeys.featureStatus).getValue();
        if (ProtectionStatus.SECURITY_RISK == status) {
            return true;
        }
        List threats = (List) getMainComponent().request(SettingKeysA.threatList).getResult();
        return threats != null && !threats.isEmpty();
    }

    public void setState(ScanState newState){
        ScanState state;
        if (newState == null) {
            state = computeState();
        } else {
            state = newState;
        }
        stateSubject.postValue(state);
    }

    public boolean isScanInProgress() {
        return ((Boolean) getMainComponent().request(SettingKeysA.scanInProgress).getResult()).booleanValue();
    }

    public boolean canHandleScanStart(ScanRequest request, ScanState state) {
        // A start is accepted only if the request is not cancelled and no module update is running
        // or has just finished.
        return !request.isCancelled() && !ScanState.UPDATING.equals(state) && !ScanState.UPDATED.equals(state) && !ScanState.UPDATED_ERROR.equals(state);
    }

    public boolean isUpdateAvailable(){
        return getMainComponent().read(ScanActions.updateAvailable).booleanValue();
    }

    @Handler(declaredIn = ScanActions.class,key ="MODULES_UPDATE_FINISHED")
    private void onModulesUpdateFinished(DurationSetting result){
        if (ScanState.UPDATING.equals(getState())){
            // isDisabled or isWarning on the result gives UPDATED; anything else gives
            // UPDATED_ERROR.
            if (result.isDisabled() || result.isWarning()) {
                setState(ScanState.UPDATED);
            } else {
                setState(ScanState.UPDATED_ERROR);
            }
        }
    }

    @Handler(declaredIn = ScanActions.class,key = "MODULES_UPDATE_PROGRESS_CHANGED")
    private void onModulesUpdateProgress(UpdateProgress progress){
        // Progress is forwarded only during UPDATING, so progress arriving after UPDATED is
        // dropped.
        if (ScanState.UPDATING.equals(getState())){
            moduleUpdateSubject.postValue(progress);
        }
    }

    @Handler(declaredIn = ScanActions.class,key = "MODULES_UPDATE_STARTED")
    private void onModulesUpdateStarted(){
        // Enters UPDATING from any state.
        setState(ScanState.UPDATING);
    }

    public long getUpdateInterval(){
        return clampToLimit(resolveParentComponent(CacheStore.class).getItem(AntivirusSettings.lastOnDemandScanTime));
    }

    public int getReportCount(){
        return lastReportCount;
    }

    public long getLastScanTimestamp(){
        return lastScanTimestamp;
    }

    public long getReportInterval(){
        return clampToLimit(resolveParentComponent(CacheStore.class).getItem(ConfigurationKey.reportInterval));
    }

    public ScanStatus getScanResult(){
        return scanResult;
    }

    public LiveData<ScanResultHolder> getUpdateLiveData(){
        return updateSubject;
    }

    public ScanState getState(){
        return (ScanState)stateSubject.getValue();
    }

    public LiveData<ScanState> getStateLiveData(){
        return stateSubject;
    }

    public final long clampToLimit(long time){
        // Values later than TimeProvider's offsetMillis become 0: with offsetMillis 1000, 1500
        // gives 0 and 900 stays 900.
        return time > resolveParentComponent(TimeProvider.class).getOffsetMillis() ? 0 : time;
    }

    public LiveData<UpdateProgress> getModuleProgressLiveData(){
        return moduleUpdateSubject;
    }

    @Handler(declaredIn = ScanActions.class,key = "${522}")
    public void onUpdateFlagChanged(boolean updateAvailable) {
        ScanState state = getState();
        // Ignored while scanning; true forces UPDATE, false recomputes the state unless an update
        // state is active.
        if (!ScanState.SCANNING.equals(state)) {
            if (updateAvailable) {
                setState(ScanState.UPDATE);
            } else if (!ScanState.UPDATING.equals(state) && !ScanState.UPDATED.equals(state) && !ScanState.UPDATED_ERROR.equals(state)) {
                setState(null);
            }
        }
    }

    @Handler(declaredIn = FeatureKeys.class,key = "${716}")
    public void onCallback(SettingEvent event) {
        ScanState state = getState();
        if (!ScanState.UPDATING.equals(state) && !ScanState.UPDATED.equals(state) && !ScanState.UPDATED_ERROR.equals(state)) {
            setState(null);
        }
    }

    @Handler(declaredIn = ScanActions.class,key = "${526}")
    public void onScanFinished(ScanJob job) {
        // Cancelled scans change nothing. A completed job clears lastScanTimestamp to 0; an
        // unfinished one stores the current offsetMillis.
        if (!job.isCancelled()) {
            if (job.isCompleted()) {
                lastScanTimestamp = 0L;
            } else {
                lastScanTimestamp = resolveParentComponent(TimeProvider.class).getOffsetMillis();
            }
            lastReportCount = job.getScanNumber();
            // Enters FINISHED_NO_REPORT whatever the current state, including the update states.
            setState(ScanState.FINISHED_NO_REPORT);
        }
    }

    @Handler(declaredIn = ScanActions.class,key = "${527}")
    public void onScanPaused() {
        // Pausing is honoured only from SCANNING; onScanResumed is its counterpart from PAUSED.
        if (ScanState.SCANNING.equals(getState())) {
            setState(ScanState.PAUSED);
        }
    }

    @Handler(declaredIn = SettingsDefaults.class,key = "${503}")
    public void onScanProgress(ScanResultHolder holder) {
        if (ScanState.SCANNING.equals(getState())) {
            scanResult = holder.getStatus();
            updateSubject.postValue(holder);
        }
    }

    @Handler(declaredIn = SettingsDefaults.class,key = "${501}")
    public void onScanToggled(boolean active) {
        // A stop while not scanning recomputes the state; while SCANNING the event is ignored.
        if (!active && !ScanState.SCANNING.equals(getState())) {
            setState(null);
        }
    }

    @Handler(declaredIn = ScanActions.class,key = "${528}")
    public void onScanResumed() {
        if (ScanState.PAUSED.equals(getState())) {
            setState(ScanState.SCANNING);
        }
    }

    @Handler(declaredIn = ScanActions.class,key = "${525}")
    public void onScanStarted(ScanRequest request) {
        if (canHandleScanStart(request, getState())) {
            scanResult = ScanStatus.SCAN_OK;
            setState(ScanState.SCANNING);
        }
    }

    @Handler(declaredIn = SettingsDefaults.class,key = "${504}")
    public void onLabelsChanged(List<ListEntry> entries) {
        // A non-empty entry list outside SCANNING sets INACTIVE directly; null or empty lists are
        // ignored.
        if (!ScanState.SCANNING.equals(getState()) && entries != null && !entries.isEmpty()) {
            setState(ScanState.INACTIVE);
        }
    }

    public void requestStart(){
        getMainComponent().request(SettingKeysA.requestScan);
    }

    public void requestStop(){
        getMainComponent().request(SettingKeys2.requestStop);
    }

    public void requestUpdate(){
        getMainComponent().request(ServiceConverters.identityConverter);
    }

    public final ScanState computeState(){
        ScanState state;
        // Checks run in priority order: running update, available update, paused, scanning,
        // threats, then the last scan job. For example, a paused scan that still reports in
        // progress gives PAUSED.
        if (((Boolean)getMainComponent().request(SettingKeys2.updating).getResult()).booleanValue()){
            state= ScanState.UPDATING;
        }else if (getMainComponent().read(ScanActions.updateAvailable).booleanValue()){
            state=ScanState.UPDATE;
        }else if (((Boolean)getMainComponent().request(SettingKeysA.scanPaused).getResult()).booleanValue()){
            state=ScanState.PAUSED;
        }else if (((Boolean)getMainComponent().request(SettingKeysA.scanInProgress).getResult()).booleanValue()){
            state=ScanState.SCANNING;
        }else if (hasThreats()){
            state=ScanState.INACTIVE;
        }else{
            ScanJob job=(ScanJob)getMainComponent().request(ServiceConverters.fileConverter).getResult();
            if (job!=null){
                if (job.isCompleted()){
                    lastScanTimestamp=0L;
                }else{
                    // For an unfinished job the value is its creation time plus its own timestamp,
                    // e.g. created at 10000 with timestamp 500 gives 10500.
                    lastScanTimestamp=job.getCreatedAt().getTime()+job.getTimestamp();
                }
                lastReportCount=job.getScanNumber();
                state= ScanState.FINISHED_WITH_REPORT;
            }else{
                state= ScanState.DEFAULT;
            }
        }
        return state;
    }

    public enum ScanState {
        DEFAULT,
        UPDATE,
        UPDATING,
        UPDATED,
        UPDATED_ERROR,
        SCANNING,
        PAUSED,
        FINISHED_WITH_REPORT,
        FINISHED_NO_REPORT,
        INACTIVE
    }
}
