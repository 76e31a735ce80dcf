/*
 * Combines a feature-availability stream with a license-plan stream and publishes a protection
 * status and a derived security level as LiveData for a screen. The first call to getStatus or
 * getDetails subscribes once via combineLatest. Each combined update runs computeStatus, which
 * also shows or cancels the permission-missing notification, then posts the status and the level
 * read back from the status LiveData.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observable;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.LiveData;

import com.quanorix.notifications.library.enums.NotificationSeverity;

import javax.inject.Inject;

public class BankingLicenseGuard implements HiltScreenComponent {
    /**
     * Non-null once subscribe() has run, which stops later calls from creating a second
     * subscription.
     */
    public Disposable subscription;
    public MutableLiveValue<ProtectionStatus> statusLiveData = new MutableLiveValue<>();
    public MutableLiveValue<SecurityLevel> detailsLiveData = new MutableLiveValue<>();
    /**
     * Shown only while the computed status is SECURITY_RISK; computeStatus toggles it on every
     * update.
     */
    public NotificationBuilder permissionMissing = new NotificationBuilder(
        "PERMISSION_MISSING").setActionType(NotificationSeverity.SECURITY_RISK);
    @NonNull
    public final LicenseManager statusProvider;
    @NonNull
    public final SecurityStatusRepository permissionChecker;

    @Inject
    @RequiresApi(api = 23)
    public BankingLicenseGuard(
        @NonNull LicenseManager statusProvider, @NonNull SecurityStatusRepository permissionChecker) {
        this.statusProvider = statusProvider;
        this.permissionChecker = permissionChecker;
    }

    public final void subscribe() {
        if (subscription == null) {
            // combineLatest emits only after both sources have emitted at least once, then on
            // every later emission from either one, pairing the newest value of each.
            subscription = Observable.combineLatest(
                permissionChecker.getStatusObservable(),
                statusProvider.observeState(),
                Pair2::new
            ).subscribe(this::handleUpdate);
        }
    }

    private void handleUpdate(Pair2<AvailabilityState, LicensePlan> update) throws Throwable {
        AvailabilityState availabilityState = update.first;
        LicensePlan licensePlan = update.second;
        publishStatus(availabilityState, licensePlan);
    }

    public final void publishStatus(AvailabilityState availabilityState, LicensePlan licensePlan) {
        statusLiveData.postValue(computeStatus(availabilityState, licensePlan));
        // The level is derived from the value the status LiveData holds at this moment, not
        // directly from the status computed on the line above.
        if (statusLiveData.getValue() != null) {
            detailsLiveData.postValue(statusLiveData.getValue().toStatusLevel());
        }
    }

    @NonNull
    public final ProtectionStatus computeStatus(AvailabilityState availabilityState,
        LicensePlan licensePlan) {
        ProtectionStatus status;

        // A null state throws NullPointerException from the switch, and any state not listed maps
        // to WITHOUT_STATUS.
        switch (availabilityState) {
            case ACTIVE:
                status = ProtectionStatus.NORMAL;
                break;
            case ACTIVE_WITH_ISSUE:
                status = ProtectionStatus.SECURITY_RISK;
                break;

            case NOT_ACTIVE:
                // For an inactive feature, any plan other than PREMIUM, null included, gives
                // PREMIUM_REQUIRED, while PREMIUM gives TURNED_OFF.
                status = licensePlan != LicensePlan.PREMIUM ? ProtectionStatus.PREMIUM_REQUIRED
                    : ProtectionStatus.TURNED_OFF;
                break;
            case NOT_AVAILABLE:
                status = ProtectionStatus.DISABLED;
                break;
            default:
                status = ProtectionStatus.WITHOUT_STATUS;
                break;
        }

        // Runs on every computation, so the notification is cancelled as soon as the status leaves
        // SECURITY_RISK.
        permissionMissing.showOrCancel(status == ProtectionStatus.SECURITY_RISK);
        return status;
    }

    /**
     * Either getter starts the shared subscription, so nothing is published until one of them has
     * been called.
     */
    public LiveData<SecurityLevel> getDetails() {
        subscribe();
        return detailsLiveData;
    }

    public LiveData<ProtectionStatus> getStatus() {
        subscribe();
        return statusLiveData;
    }
}
