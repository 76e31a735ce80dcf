package unnamed;

import android.app.role.RoleManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.quanorix.commoncore.core.periodic_refresh.PeriodicRefreshScheduler;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * {@link PermissionGate} implementation based on the
 * {@link android.app.role.RoleManager#ROLE_CALL_SCREENING} role check.
 */
@Singleton
@RequiresApi(Build.VERSION_CODES.Q)
public class CallScreeningManager implements PermissionGate {
    public final SubjectRelay<ScreenLifecycle> refreshEvents = SubjectRelay.create();
    public final StateSubject<Availability> stateSubject = StateSubject.create();
    @NonNull
    public final RoleSelectionScreen roleChecker;
    @Nonnull
    public final PeriodicRefreshScheduler periodicRefresh;
    public io.reactivex.rxjava3.disposables.Disposable refreshSubscription;

    @Inject
    public CallScreeningManager(
        @NonNull RoleSelectionScreen roleChecker,
        @Nonnull PeriodicRefreshScheduler periodicRefresh) {
        this.roleChecker = roleChecker;
        this.periodicRefresh = periodicRefresh;
    }

    /**
     * Each scheduler tick re-reads the role, so a role granted outside the app is picked up.
     */
    private void onRefresh(PeriodicRefreshScheduler.RefreshEvent refreshEvent) throws Throwable {
        updateState();
    }

    @Override
    public Availability getAvailability() {
        // The role is re-checked on every query so the returned value reflects the current grant.
        updateState();
        return stateSubject.getValue();
    }

    public void publishRefresh(ScreenLifecycle screenLifecycle) {
        // AVAILABLE is emitted unconditionally before the event, without checking the role.
        stateSubject.emit(Availability.AVAILABLE);
        refreshEvents.emit(screenLifecycle);
    }

    @Override
    public io.reactivex.rxjava3.core.Observable<Availability> observeAvailability() {
        updateState();
        return stateSubject;
    }

    @Override
    public void requestPermission() {
        // Calling this again replaces the handle without disposing the previous subscription.
        refreshSubscription = periodicRefresh.refreshEvents().subscribe(this::onRefresh);
    }

    @Override
    public io.reactivex.rxjava3.core.Observable<ScreenLifecycle> observeEvents() {
        return refreshEvents;
    }

    @Override
    public void stop() {
        // Throws if requestPermission was never called, since the handle is still null.
        refreshSubscription.dispose();
    }

    public final void updateState() {
        Availability newState = roleChecker.isRoleHeld2(RoleManager.ROLE_CALL_SCREENING)
            ? Availability.AVAILABLE
            : Availability.PERMISSION_NEEDED;

        // Emits only on change, so observers are not notified of repeated identical states.
        if (newState != stateSubject.getValue()) {
            stateSubject.emit(newState);
        }
    }

    @Override
    public int getStatus() {
        return 1;
    }
}
