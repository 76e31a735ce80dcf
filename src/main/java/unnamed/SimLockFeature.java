/*
 * Reads a lock code from the remote feature flags at initialization, and check reports whether
 * that code is non-blank. The handler asks the event bus to check the code and shows a toast when
 * the answer is false.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;
import com.quanorix.framework.commands.Handler;

/**
 * Component responsible for user interaction with lock provider
 */
public class SimLockFeature extends BooleanCommandHandler {
    public String lockCode;

    @Handler(declaredIn = PropertyKeys.class, key = "${920}")
    public void checkSimLockAvailability(ActivationRequest2 state) {
        // lockCode is only set in onInitialize and is passed on as it is, blank or not.
        if (!(boolean) EventBus2.query(SimLockCommands.CHECK_LOCK_CODE, lockCode).getResult()) {
            getDependency(AppToastNotifier.class).showToast(R.string.lock_sim_unavailable);
        }
    }

    @Override
    public ModuleType getFeatureType() {
        return ActivationType3.ussdActivation;
    }

    @Override
    public boolean check() {
        return !StringUtils.isBlank(lockCode);
    }

    @Override
    public void onInitialize() {
        super.onInitialize();
        lockCode = RemoteFeatureFlags.getInstance().accountToken;
    }
}
