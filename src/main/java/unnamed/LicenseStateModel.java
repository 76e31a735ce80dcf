package unnamed;

import androidx.lifecycle.LiveData;

/**
 * License state that MainActivityPresenter picks the UI mode by. Every answer is read from the
 * license components; nothing is kept here.
 */
public class LicenseStateModel extends BaseComponentActivity {

    public boolean hasLicense() {
        return findComponent(LicenseInfo4.class).hasLicense();
    }

    /**
     * The grace period is the state LicenseStateTracker reports as EXPIRED.
     */
    public boolean isExpired() {
        return findComponent(LicenseInfo4.class).isLicenseGracePeriod();
    }

    /**
     * A purchase handed over for activation whose activation has not completed.
     */
    public boolean hasPendingActivation() {
        return findComponent(GpSubscriptionActivation.class).hasPendingPurchase();
    }

    public LiveData<Void> getLicenseChanges() {
        return resolveParentComponent(LicenseStateTracker.class).getStateData();
    }
}
