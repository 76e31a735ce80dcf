/*
 * Turns call-screening state, licence state, periodic refresh ticks and threat counts into one
 * ProtectionStatus stream plus a matching SecurityLevel stream. The first call to either getter
 * subscribes once to all four sources. Each event from any source recomputes the status, publishes
 * it only if it changed, and shows or cancels the missing-notification-access notification. Both
 * subjects replay their latest value, so late subscribers see the current status at once.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import androidx.annotation.NonNull;

import com.quanorix.commoncore.core.periodic_refresh.PeriodicRefreshScheduler;
import com.quanorix.notifications.library.enums.NotificationSeverity;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

public class ProtectionStatusPresenter implements HiltScreenComponent {
    /**
     * Empty until the first source event, so nothing is emitted before then; because getValue is
     * null at that point, the first computed status always publishes.
     */
    public final BehaviorSubject<ProtectionStatus> statusSubject = BehaviorSubject.create();
    public final BehaviorSubject<SecurityLevel> detailsSubject = BehaviorSubject.create();
    public final NotificationBuilder noAccessNotification = new NotificationBuilder("NO_NOTIFICATION_ACCESS_PERMISSION_NOTIFICATION")
            .setActionType(NotificationSeverity.SECURITY_RISK);
    public Disposable subscription;
    @Nonnull
    public final PeriodicRefreshScheduler refreshScheduler;
    @NonNull
    public final CallLogAccess threatCounter;
    @NonNull
    public final LicenseManager licenseManager;
    @NonNull
    public final CallScreeningStatusProvider protectionManager;

    @Inject
    public ProtectionStatusPresenter(@NonNull LicenseManager licenseManager,
                                     @NonNull CallScreeningStatusProvider protectionManager,
                                     @NonNull CallLogAccess threatCounter,
                                     @Nonnull PeriodicRefreshScheduler refreshScheduler) {
        this.licenseManager = licenseManager;
        this.protectionManager = protectionManager;
        this.threatCounter = threatCounter;
        this.refreshScheduler = refreshScheduler;
    }

    private void onRefresh(Object o) throws Throwable {
        publishStatus();
        updateNotification();
    }

    /**
     * Shows the notification while MISSING_NOTIFICATION_ACCESS is among the reported issues and
     * cancels it otherwise.
     */
    public final void updateNotification() {
        noAccessNotification.showOrCancel(protectionManager.getIssues().contains(PermissionError.MISSING_NOTIFICATION_ACCESS));
    }

    /**
     * Subscribes only once, because subscription stays set afterwards. cast(Object.class) widens
     * the first stream so that sources with different element types can be merged.
     */
    public final void ensureSubscribed() {
        if (subscription == null) {
            subscription = protectionManager.getStatusObservable()
                    .cast(Object.class)
                    .mergeWith(licenseManager.observeState())
                    .mergeWith(refreshScheduler.refreshEvents())
                    .mergeWith(threatCounter.observeThreats())
                    .subscribe(o -> onRefresh(o));
        }
    }

    public final void publishStatus() {
        ProtectionStatus newStatus = computeStatus();
        // Compares the new value with the replayed one by reference; a repeated status leaves both
        // subjects silent.
        if (statusSubject.getValue() != newStatus) {
            statusSubject.onNext(newStatus);
            detailsSubject.onNext(newStatus.toStatusLevel());
        }
    }

    @NonNull
    public final ProtectionStatus computeStatus() {
        ProtectionStatus status;
        // Example: ACTIVE with 2 threats gives ATTENTION_REQUIRED and with 0 gives NORMAL.
        // NOT_ACTIVE gives TURNED_OFF for premium and PREMIUM_REQUIRED otherwise. Any unlisted
        // value falls to WITHOUT_STATUS.
        switch (protectionManager.computeStatus()) {
            case ACTIVE_WITH_ISSUE: {
                status = ProtectionStatus.SECURITY_RISK;
                break;
            }
            case NOT_ACTIVE: {
                status = licenseManager.isPremium() ? ProtectionStatus.TURNED_OFF : ProtectionStatus.PREMIUM_REQUIRED;
                break;
            }
            case NOT_AVAILABLE: {
                status = ProtectionStatus.DISABLED;
                break;
            }
            case ACTIVE: {
                status = threatCounter.getThreatCount() > 0 ? ProtectionStatus.ATTENTION_REQUIRED : ProtectionStatus.NORMAL;
                break;
            }
            default: {
                status = ProtectionStatus.WITHOUT_STATUS;
            }
        }
        // Refreshes the notification as a side effect, so calling computeStatus on its own still
        // keeps the notification in step with the current issues.
        updateNotification();
        return status;
    }

    /**
     * Subscribing lazily here means the sources are not observed until a caller asks for either
     * stream.
     */
    public Observable<SecurityLevel> getDetailsObservable() {
        ensureSubscribed();
        return detailsSubject;
    }

    public Observable<ProtectionStatus> getStatusObservable() {
        ensureSubscribed();
        return statusSubject;
    }
}
