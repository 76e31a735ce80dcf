package unnamed;

import android.app.role.RoleManager;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The call filter feature as the screens and the status see it: the call screening role, the
 * count of blocked calls not yet seen in the log, and stopping the filter.
 */
@Singleton
public class CallLogAccess implements HiltScreenComponent {
    @NonNull
    public final AntispamCallBlocker controller;
    @NonNull
    public final SettingsRepository settings;
    @NonNull
    public final RoleSelectionScreen roleChecker;
    @NonNull
    public final TimeProvider timeSource;

    @Inject
    public CallLogAccess(@NonNull AntispamCallBlocker controller, @NonNull SettingsRepository settings,
                         @NonNull RoleSelectionScreen roleChecker, @NonNull TimeProvider timeSource) {
        this.controller = controller;
        this.settings = settings;
        this.roleChecker = roleChecker;
        this.timeSource = timeSource;
    }

    public boolean isDefaultCallScreener() {
        return roleChecker.isRoleHeld2(RoleManager.ROLE_CALL_SCREENING);
    }

    /**
     * With orOffered, a role that was offered to the user once also counts.
     */
    public boolean hasCallScreeningRole(boolean orOffered) {
        return isDefaultCallScreener()
                || (orOffered && settings.getValue3(AntispamSettings.offeredDefaultCallScreening));
    }

    public void setCallScreeningRoleRequested(boolean requested) {
        settings.setValue(AntispamSettings.offeredDefaultCallScreening, requested);
    }

    /**
     * Holding the call screening role gives the filter the calls without further access.
     */
    public boolean isAccessGranted() {
        return isDefaultCallScreener();
    }

    public boolean hasAccess() {
        return isAccessGranted();
    }

    /**
     * Blocked calls not yet seen in the log.
     */
    public int getThreatCount() {
        return settings.getValue3(AntispamSettings.logNewItemsCount);
    }

    /**
     * Emits the new count each time it changes, for as long as it is subscribed.
     */
    public Observable<Integer> observeThreats() {
        return Observable.create(emitter -> {
            ItemValue listener = (setting, value, changeType) -> emitter.onNext(getThreatCount());
            settings.addListener(AntispamSettings.logNewItemsCount, listener);
            emitter.setCancellable(() -> settings.removeListener(listener));
        });
    }

    public void stop() {
        controller.deactivate();
    }
}
