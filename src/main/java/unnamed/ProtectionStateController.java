/*
 * Handler that marks work pending in PendingWorkTracker and requests the profile restriction
 * setting; once that task succeeds, it ends the pending work and dispatches
 * PROTECTION_STATE_UPDATED.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.quanorix.framework.commands.Handler;

/**
 * Refreshes the protection state on request and announces when the refresh has finished.
 */
public class ProtectionStateController extends BaseCommandHandler {

    @Handler(declaredIn = FeatureKeys.class, key = "${709}")
    public void refreshProtectionState() {
        getModule(PendingWorkTracker.class).begin();
        ((Task) getPrimaryComponent().request(SettingKeys2.PROFILE_RESTRICTION).getResult())
                .subscribe(new ResultObserver<>().onSuccess(this::onProtectionChanged));
    }

    private void onProtectionChanged(SharedInstanceHolder profileRestriction) {
        // end is reached only through the success observer, which pairs it with the begin call in
        // refreshProtectionState.
        getModule(PendingWorkTracker.class).end();
        getPrimaryComponent().dispatch(FeatureKeys.PROTECTION_STATE_UPDATED);
    }
}
