/*
 * Keeps the stored anti-theft status and lock reason and moves them between NORMAL, SUSPICIOUS,
 * STOLEN and MISSING. Values pushed from the tracker's DEVICE_STATE observer go through
 * applyThreatStatus, which saves the status, sets the reason and fires a per-state event. Requests
 * handled by onNormalRequest and onSuspiciousRequest go through updateState, which saves both
 * values and posts a report. Both paths consult isTransitionAllowed and read the current values
 * from ItemStoreUtils.
 */
package unnamed;

import com.quanorix.framework.commands.Handler;

public class DeviceStateController extends BaseComponent2 {

    public ValueCallback2 deviceStateListener = new ValueCallback2() {
        @Override
        public void onValue(String pS, XmlNode pNode) {
            // A missing value reads as 0 and is narrowed to int before ThreatStatus.fromCode maps
            // it.
            ThreatStatus nState = ThreatStatus.fromCode((int) SettingReader.getLongOrDefault(pNode, 0));
            applyThreatStatus(nState);
        }
    };

    /**
     * Returns if transition from current state to state is allowed
     *
     * @return true if allowed
     */
    public boolean isTransitionAllowed(ThreatStatus current, ThreatStatus newState) {

        // Suspicious cannot be entered from Missing or Stolen.
        if (newState == ThreatStatus.SUSPICIOUS) {

            if (current == ThreatStatus.MISSING) {
                return false;
            }

            if (current == ThreatStatus.STOLEN) {
                return false;
            }
        }


        // Every other pair is allowed, including a move to the same status; callers check for an
        // actual change themselves.
        return true;
    }

    public final ThreatStatus getCurrentState() {
        ThreatStatus nCurrentState = ItemStoreUtils.get(FeatureId.threatStatus);
        return nCurrentState;
    }

    public final LockTrigger getCurrentReason() {
        LockTrigger currentReason = ItemStoreUtils.get(FeatureId.lockTrigger);
        return currentReason;
    }

    @Handler(
            declaredIn = PreferenceKeys.class,
            key = "${371}")
    public void onNormalRequest() {
        // The work is posted to DelayedTaskController rather than run inline, and the normal
        // broadcast is sent before the stored state changes.
        DelayedTaskController.getInstance().post2(new Callback2() {
            @Override
            public void invoke() {
                EventBus2.broadcast(EventKeys.deviceNormal);
                updateState(ThreatStatus.NORMAL, LockTrigger.NONE);
            }
        });
    }

    @Handler(
            declaredIn = PreferenceKeys.class,
            key = "${372}")
    public void onSuspiciousRequest(LockTrigger pReason) {
        // The event fires even when updateState rejects the change, for example when the current
        // status is STOLEN.
        updateState(ThreatStatus.SUSPICIOUS, pReason);
        EventBus2.fireWith(EventKeys.deviceSuspicious, pReason);
    }

    @Override
    public void registerListeners() {
        getController(Tracker.class).registerObserver("DEVICE_STATE", deviceStateListener);
    }

    public final void applyThreatStatus(ThreatStatus pState) {
        ThreatStatus nThreatStatus = getCurrentState();
        // Only a real change that isTransitionAllowed accepts is handled; for example, current
        // MISSING with incoming SUSPICIOUS returns false, so nothing is saved and no event fires.
        if (pState != nThreatStatus
                && isTransitionAllowed(nThreatStatus, pState)) {

            saveThreatStatus(pState);
            // Unlike updateState, this path posts no report; the three threat states record
            // PORTAL_REQUEST as the reason and NORMAL resets it to NONE.
            switch (pState) {
                case SUSPICIOUS:

                    LockTrigger reason = LockTrigger.PORTAL_REQUEST;
                    saveReason(reason);
                    EventBus2.fireWith(EventKeys.deviceSuspicious, reason);
                    break;
                case STOLEN:
                    reason = LockTrigger.PORTAL_REQUEST;
                    saveReason(reason);
                    EventBus2.fire(EventKeys.deviceStolen);
                    break;
                case MISSING:
                    reason = LockTrigger.PORTAL_REQUEST;
                    saveReason(reason);
                    EventBus2.fire(EventKeys.deviceMissing);
                    break;
                case NORMAL:
                    EventBus2.broadcast(EventKeys.deviceNormal);
                    saveReason(LockTrigger.NONE);
                    break;
            }
        }
    }

    /**
     * Updates the anti-theft status and reason and posts a report.
     */
    public final void updateState(ThreatStatus pState, LockTrigger pReason) {
        ThreatStatus nThreatStatus = getCurrentState();
        // A change in reason alone is enough, so SUSPICIOUS with a new trigger is saved and
        // reported again.
        if ((pState != nThreatStatus
                || pReason != getCurrentReason())
                && isTransitionAllowed(nThreatStatus, pState)) {

            saveThreatStatus(pState);
            saveReason(pReason);
            postReport(pState, pReason);
        }
    }

    public final void postReport(ThreatStatus pState, LockTrigger pReason) {

        // The report carries null as its first argument together with the stored report timestamp.
        AntiTheftReport request = new AntiTheftReport(
                null,
                pState,
                pReason,
                ItemStoreUtils.get(ConfigurationKey.reportTimestamp));

        EventBus2.post(BaseSettings.deviceStateReport, request);
    }

    public final void saveThreatStatus(ThreatStatus pState) {
        ItemStoreUtils.set(FeatureId.threatStatus, pState);
    }

    public final void saveReason(LockTrigger pReason) {
        ItemStoreUtils.set(FeatureId.lockTrigger, pReason);
    }
}
