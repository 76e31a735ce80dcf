/*
 * Exposes plan and license state from the LicenseInfo4 component as LiveData and boolean queries.
 * The constructor registers for events on the main component and posts the current plan;
 * onStateChanged then posts each later plan to the same holder. The queries look up the component
 * afresh on every call, and refresh events come from the parent's LicenseStateTracker.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.quanorix.framework.commands.Handler;

public class ProtectionViewModel extends BaseComponentActivity implements LegacyContract {
    public final MutableLiveValue<LicensePlan> stateLiveData = new MutableLiveValue<>();

    public ProtectionViewModel() {
        getMainComponent().registerListener(this);
        LicensePlan premiumState = findComponent(LicenseInfo4.class).getPlan();
        // Seeds the holder so observers get a plan before any event arrives.
        stateLiveData.postValue(premiumState);
    }

    public boolean isActive() {
        return findComponent(LicenseInfo4.class).isSubscribedWithoutPremium();
    }

    public boolean isAvailable() {
        return findComponent(LicenseInfo4.class).isPremiumActive();
    }

    /**
     * Each event from EventType replaces the live value.
     */
    @Handler(declaredIn = EventType.class, key = "${1461}")
    public void onStateChanged(LicensePlan state) {
        stateLiveData.postValue(state);
    }

    public boolean isRunning() {
        LicenseInfo4 licenseInfo = findComponent(LicenseInfo4.class);
        return licenseInfo.isFeatureAvailable();
    }

    public LiveData<LicensePlan> getState() {
        return stateLiveData;
    }

    public LiveData<Void> getRefreshEvents() {
        // Looked up on the parent component rather than through findComponent.
        return resolveParentComponent(LicenseStateTracker.class).getStateData();
    }

    public LicenseInfo getSettings() {
        return findComponent(LicenseInfo4.class).getLicense();
    }

    public boolean isProtected() {
        return findComponent(LicenseInfo4.class).isLicenseGracePeriod();
    }
}
