/*
 * Answers activation commands. deactivate and activate both go through setFrontendActivation,
 * which sends one activation command and then the SecuritySettings pending event. isActive and
 * isProtectionEnabled report state.
 */
package unnamed;

import com.quanorix.framework.commands.Handler;

public class FrontendActivationHandler extends LicenseChecker {

    @Handler(declaredIn = ActivationEvent.class, key = "${911}")
    public void deactivate() {
        setFrontendActivation(false);
    }

    public final void setFrontendActivation(boolean isActive) {
        // The flag only picks the command key: webRenew for true, webActivation for false. The
        // source key and the FRONTEND_ACTIVATION request are the same either way.
        EventBus2.sendCommand(
                isActive ? ActivationType3.webRenew : ActivationType3.webActivation, PropertyKeys.ACTIVATION_SOURCE,
                new ActivationRequest2(ActivationRequest2.ActivationType.FRONTEND_ACTIVATION));
        EventBus2.sendEvent(SecuritySettings.pendingEventKey);
    }

    @Handler(declaredIn = ActivationEvent.class, key = "${912}")
    public void activate() {
        setFrontendActivation(true);
    }

    @Handler(declaredIn = ActivationEvent.class, key = "${913}")
    public boolean isActive() {
        // In debug mode the result is true while license info is not initialized, false once the
        // license is valid, and otherwise the activation-enabled setting. Outside debug mode the
        // remote config's fallback-name check decides.
        if (RemoteConfig.getInstance().debugMode) {
            if (!LicenseInfo3.isInitialized()) {
                return true;
            }
            if (LicenseInfo3.getLicense().isValid()) {
                return false;
            }
            return LicenseInfo3.getSettings().isActivationEnabled();
        } else {
            return RemoteConfig.getInstance().hasFallbackName();
        }
    }

    @Handler(declaredIn = ActivationEvent.class, key = "${910}")
    public boolean isProtectionEnabled() {
        return isUnlocked();
    }
}
