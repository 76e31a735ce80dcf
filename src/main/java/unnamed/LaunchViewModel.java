/*
 * Runs the launch checks for an app through SafeLaunchController and records safe-launch activity.
 * launchAsync evaluates a launch on the app's background executor and posts the result into
 * launchResult, which callers observe. pendingLaunch holds a threat record set by
 * setPendingLaunch, trimmed by setLaunchState and logged and cleared by sendSafeLaunchEvent when
 * onLaunch runs.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quanorix.activitylog.ActivityEvent;
import com.quanorix.activitylog.ActivityLogManager;

public class LaunchViewModel extends StateContext implements ComponentHolder2 {
    public ThreatRecord pendingLaunch;
    public MutableLiveValue<LaunchEvaluation> launchResult = new MutableLiveValue<>();

    private void postLaunchEvaluation(String str, LaunchMode launchMode) {
        // Runs on the executor thread, hence postValue rather than a direct set.
        this.launchResult.postValue(getHandler(SafeLaunchController.class).evaluateLaunch(str, launchMode));
    }

    @Override
    public BaseStateMachine createPresenter() {
        return new LaunchPresenter(this);
    }

    /**
     * Each call returns the same shared launchResult, so overlapping calls post into one value and
     * observers see whichever evaluation finishes last.
     */
    public MutableLiveValue<LaunchEvaluation> launchAsync(@NonNull String str, LaunchMode launchMode) {
        AppRuntime.getInstance().getBackgroundExecutor().execute(() -> postLaunchEvaluation(str, launchMode));
        return this.launchResult;
    }

    public void setSafeLaunchEnabled(boolean z) {
        getFactory(BankingProtectionNotifier.class).onProtectionChanged(z);
    }

    public void setLaunchState(RiskType launchThreat) {
        ThreatRecord threatRecord = this.pendingLaunch;
        // Does nothing when no launch is pending.
        if (threatRecord != null) {
            threatRecord.removeThreat(launchThreat);
        }
    }

    public void onLaunch(String str, LaunchMode launchMode) {
        // The activity event is sent for every mode; tracking and confirmLaunch are skipped only
        // for UNSAFE_LAUNCH.
        sendSafeLaunchEvent();
        if (launchMode != LaunchMode.UNSAFE_LAUNCH) {
            SecurityEventTracker.track(SecurityEventType.SAFE_LAUNCH);
            getHandler(SafeLaunchController.class).confirmLaunch(str);
        }
    }

    public final void sendSafeLaunchEvent() {
        if (this.pendingLaunch != null) {
            getService(ActivityLogManager.class).record(new LogEntry(ActivityEvent.SAFE_LAUNCH).setNumberValue(this.pendingLaunch.getFlags()).setStringValue(this.pendingLaunch.getLabel()).setStringValue2(this.pendingLaunch.getDetail()));
            // Clearing here means each pending record is logged at most once, even if onLaunch is
            // called again.
            this.pendingLaunch = null;
        }
    }

    public void finishLaunch(String str) {
        getHandler(SafeLaunchController.class).finishLaunch(str);
    }

    public void setPendingLaunch(ThreatRecord threatRecord) {
        this.pendingLaunch = threatRecord;
    }

    @Override
    public ComponentHolder getEnvironment() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    public <T extends ObjectResolver> T getService(Class<T> cls) {
        return LegacyExtensionsKt.getSettingsComponent(this, cls);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public <T extends ObjectResolver> T getProvider(Class<T> cls) {
        return LegacyExtensionsKt.getComponent(this, cls);
    }

    public <T extends ObjectResolver> T getFactory(Class<T> cls) {
        return LegacyExtensionsKt.getRepository(this, cls);
    }

    public <T extends ObjectResolver> T getHandler(Class<T> cls) {
        return LegacyExtensionsKt.getCallComponent(this, cls);
    }
}
