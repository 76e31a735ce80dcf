/*
 * Exposes module-update state and ad prompts as LiveData for an update screen. The constructor
 * registers on EventBus2 and posts an initial UpdateState built by buildState. The finished-update
 * handler posts a fresh state that carries the result, and progress events are forwarded as they
 * are. The two maybeShowAd methods read a per-source click count and either post adRequested true
 * or send an update request and republish the state, then count the click. onCleared posts false
 * to adRequested.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.quanorix.framework.commands.Handler;

public class AppUpdateViewModel extends BaseComponentActivity implements LegacyContract {

    /**
     * Snapshot of update info and the allowed flag; the result stays null unless setResult is
     * called.
     */
    public static class UpdateState {
        public SimEntry updateInfo;
        public DurationSetting updateResult;
        public boolean cached;

        public UpdateState(SimEntry updateInfo, boolean cached) {
            this.updateInfo = updateInfo;
            this.cached = cached;
        }

        public SimEntry getInfo() {
            return updateInfo;
        }

        public DurationSetting getResult() {
            return updateResult;
        }

        public boolean isAllowed() {
            return cached;
        }

        public void setResult(DurationSetting updateResult) {
            this.updateResult = updateResult;
        }
    }

    public MutableLiveValue<UpdateState> updateResult = new MutableLiveValue<>();
    public MutableLiveValue<UpdateProgress> updateProgress = new MutableLiveValue<>();
    public final MutableLiveValue<Boolean> adRequested = new MutableLiveValue<>();

    public AppUpdateViewModel() {
        // Registration lets EventBus2 deliver events to the @Handler methods below; the first
        // state is posted right after.
        EventBus2.register(this);
        publishCurrentState();
    }

    public final void publishCurrentState() {
        UpdateState currentState = buildState();
        updateResult.postValue(currentState);
    }

    public final void requestAdDisplay() {
        adRequested.postValue(true);
    }

    public void onCleared() {
        adRequested.postValue(false);
    }

    /**
     * Returns the adRequested stream, the same one that requestAdDisplay and onCleared post to.
     */
    public LiveData<Boolean> getRestartNeeded() {
        return adRequested;
    }

    public LiveData<UpdateProgress> getUpdateProgress() {
        return updateProgress;
    }

    public LiveData<UpdateState> getUpdateResult() {
        return updateResult;
    }

    @Handler(declaredIn = ScanActions.class, key = "MODULES_UPDATE_FINISHED")
    private void onModulesUpdateFinished(DurationSetting result) {
        // Builds a new state each time instead of changing the one already posted, then attaches
        // the result.
        UpdateState newState = buildState();
        newState.setResult(result);
        updateResult.postValue(newState);
    }

    @Handler(declaredIn = ScanActions.class, key = "MODULES_UPDATE_PROGRESS_CHANGED")
    private void onUpdateProgressChanged(UpdateProgress result) {
        updateProgress.postValue(result);
    }

    public boolean isUpdateAvailable() {
        return getDependency(LicenseInfo4.class).isFreePlan();
    }

    public final UpdateState buildState() {
        // Reads the update info from the result of an EventBus2 send, and the allowed flag from
        // ScanActions.UPDATE_ALLOWED.
        SimEntry info = (SimEntry) EventBus2.send(SettingKeysA.UPDATE_INFO)
            .getResult();
        boolean allowed = EventBus2.getFlag(ScanActions.UPDATE_ALLOWED);
        return new UpdateState(info, allowed);
    }

    public void showInterstitial() {
        // The request is sent first, so the republished state is read after it.
        EventBus2.send(SettingKeys2.UPDATE_REQUEST);
        publishCurrentState();
    }

    /**
     * Requests an ad on every n-th click, where n is
     * {@link SettingsKeys2#manualUpdateDialogClickLimit}; otherwise calls {@link #showInterstitial()}.
     */
    public void maybeShowAdForAntivirusPage() {
        AdClickCounter adController = getFeature(AdClickCounter.class);
        int limit = getDependency(CacheStore.class).getItem(SettingsKeys2.manualUpdateDialogClickLimit);
        int numClicks = adController.getCount(AdClickCounter.Source.ANTIVIRUS_PAGE);
        // The count is read before the increment. With a limit of 3, counts 0, 1, 2 and 3 give ad,
        // update, update and ad.
        if (numClicks % limit == 0) {
            requestAdDisplay();
        } else {
            showInterstitial();
        }
        adController.increment(AdClickCounter.Source.ANTIVIRUS_PAGE);
    }

    /**
     * Requests an ad on every second click; otherwise calls {@link #showInterstitial()}.
     */
    public void maybeShowAdForNotification() {
        AdClickCounter adController = getFeature(AdClickCounter.class);
        int numClicks = adController.getCount(AdClickCounter.Source.NOTIFICATION);
        // Counts 0, 1 and 2 give ad, update and ad, so the first click always requests an ad.
        if (numClicks % 2 == 0) {
            requestAdDisplay();
        } else {
            showInterstitial();
        }
        adController.increment(AdClickCounter.Source.NOTIFICATION);
    }

    public void trackScreenView() {
        EventBus2.send(SettingKeysA.SCREEN_VIEW);
    }
}
