/*
 * Pending result holder that sends an activation request through EventBus2 and completes when a
 * matching handler fires. createPending registers this object on the bus and then routes the
 * request, and onReset unregisters it.
 */
package unnamed;

import com.quanorix.framework.commands.Handler;

import java.util.List;

public class RequestPresenter extends PendingResultHolder<LicenseResult> implements EventHandlerTarget {
    public LegacyParamTask<ActivationRequest2, SharedInstanceHolder> command;
    public ModuleType scheduler;
    public ActivationRequest2 request;

    public RequestPresenter(LegacyParamTask<ActivationRequest2, SharedInstanceHolder> command, ActivationRequest2 activationRequest) {
        // Without a scheduler, module routing is never chosen.
        this((ModuleType) null, command, activationRequest);
    }

    @Override
    public void onReset() {
        EventBus2.unregister(this);
    }

    @Override
    public Operation<LicenseResult> createPending() {
        Operation<LicenseResult> createPending = super.createPending();
        // Registration happens before sending, so a reply that arrives immediately still finds the
        // handlers listening.
        EventBus2.register(this);
        // Routing: service commands go to sendToService; a ModuleCommand with a scheduler goes to
        // sendToModule; anything else uses send.
        if (this.command.isService()) {
            EventBus2.sendToService((ServiceHandler) this.command, this.request);
        } else if (this.scheduler == null || !(this.command instanceof ModuleCommand)) {
            EventBus2.send(this.command, this.request);
        } else {
            EventBus2.sendToModule(this.scheduler, (ModuleCommand) this.command, this.request);
        }
        return createPending;
    }

    @Handler(declaredIn = FeatureSettings.class, key = "${893}")
    public void onLicenseResult(LicenseResult licenseResult) {
        complete(licenseResult);
    }

    @Handler(declaredIn = SecuritySettings.class, key = "${899}")
    public void onSecuritySettingsChanged(List list) {
        // The list contents are ignored, and any such event completes with the fixed result 200
        // and 0.
        complete(new LicenseResult(200, 0L));
    }

    public RequestPresenter(ModuleType scheduler, LegacyParamTask<ActivationRequest2, SharedInstanceHolder> command, ActivationRequest2 activationRequest) {
        this.scheduler = scheduler;
        this.command = command;
        this.request = activationRequest;
    }
}
