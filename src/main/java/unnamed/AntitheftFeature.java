/*
 * Tracks whether anti-theft protection is on and switches it through queued requests.
 * refreshEnabledState combines log-state readiness, the license check in isRunning and the ACTIVE
 * setting, and posts the result to enabledState, which is exposed as LiveData. fetchStatus and
 * fetchStatusWith submit enable and disable requests on the ANTITHEFT_REQUESTS queue and return an
 * Operation that their callbacks complete. Each success path writes the setting through
 * setEnabled, which refreshes the state again. The disassociation event and the registered info
 * provider both turn the feature off.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.quanorix.framework.commands.Handler;

public class AntitheftFeature extends BaseComponent2 implements ProtectionStatusProvider2 {

    /**
     * Holds no value until the first post arrives; isProtected reads that as false.
     */
    public MutableLiveValue<Boolean> enabledState = new MutableLiveValue<>();

    @Override
    public void onFeatureReady() {
        super.onFeatureReady();
        refreshEnabledState();
        // After this registration, a request through the "AT_FEATURE" provider disables the
        // feature.
        ProviderRegistry.register("AT_FEATURE", antitheftCallback);
    }

    public final void refreshEnabledState() {
        // All three conditions must hold; for example, a PREMIUM plan with ACTIVE set to false
        // posts false.
        boolean newState = getModule(LogStateSource.class).isReady() && isRunning() && getSettings().getItem(AntitheftSettings2.ACTIVE);
        enabledState.postValue(newState);
    }

    public final void setEnabled(boolean enabled) {
        // The setting is written before the refresh so that the new state reads the new value.
        getSettings().setItem(AntitheftSettings2.ACTIVE, enabled);
        refreshEnabledState();
        getModule(FirstDiveTracker.class).onSettingToggled("Antitheft active", enabled);
    }

    private void enableAsync(Operation<SharedInstanceHolder> enableOperation, CommandResult result) {
        // The result is not used; the operation gets the shared instance and the feature is
        // switched on.
        enableOperation.add(SharedInstanceHolder.INSTANCE);
        setEnabled(true);
    }

    private void disableAsync(Operation<SharedInstanceHolder> disableOperation, CommandResult result) {
        disableOperation.add(SharedInstanceHolder.INSTANCE);
        setEnabled(false);
    }

    @Override
    public boolean isSyncing() {
        return getDependency(ComponentHolder3.class).getFlag(SyncKeys.ANTITHEFT);
    }

    @Override
    public Operation<SharedInstanceHolder> fetchStatus() {
        Operation<SharedInstanceHolder> enableOperation = new Operation<>();

        // On failure the operation is given a timeout; on success enableAsync fills it and
        // switches the feature on. The request carries the NRUA account setting.
        getRequestQueue()
            .submit(BaseSettings.ANTITHEFT_REQUESTS,
                new AntitheftEnableTask(new CommandCallback<>()
                    .onFailure(enableOperation::setTimeout)
                    .onSuccess(result -> enableAsync(enableOperation, result)),
                    getSettings().get(AccountSettings.NRUA)));
        return enableOperation;
    }

    @Override
    public Operation<SharedInstanceHolder> fetchStatusWith(StringPair2 validationResult) {
        Operation<SharedInstanceHolder> disableOperation = new Operation<>();

        DisableAntiTheftRequest request = new DisableAntiTheftRequest(new CommandCallback<>()
            .onFailure(disableOperation::setTimeout)
            .onSuccess(result -> disableAsync(disableOperation, result)),
            getSettings().get(AccountSettings.NRUA));
        // Only the disable path attaches a validation result to its request.
        request.setValidationResult(validationResult);

        getRequestQueue()
            .submit(BaseSettings.ANTITHEFT_REQUESTS, request);

        return disableOperation;
    }

    @Override
    public boolean isRunning() {
        // PREMIUM, or syncing with any plan, is enough. Otherwise only a FREE plan with a status
        // other than NORMAL counts; for example FREE, not syncing and NORMAL gives false.
        LicensePlan activationLevel = getDependency(LicenseInfo4.class).getPlan();
        boolean isLicenseValid = LicensePlan.PREMIUM == activationLevel;
        isLicenseValid = isLicenseValid || isSyncing();
        if (!isLicenseValid) {
            ThreatStatus threatStatus = getSettings().get(FeatureId.ANTITHEFT_STATUS);
            // A free license also counts while the status is not normal
            isLicenseValid = (LicensePlan.FREE == activationLevel && threatStatus != ThreatStatus.NORMAL);
        }
        return isLicenseValid;
    }

    @Override
    public boolean isProtected() {
        // Boolean.TRUE.equals treats a missing value as false instead of throwing.
        return Boolean.TRUE.equals(enabledState.getValue());
    }

    @Override
    public LiveData<Boolean> getProtectedLiveData() {
        return enabledState;
    }

    @Override
    public Class<? extends LegacyWizardStep> getStepClass() {
        return ProtectionStatusProvider2.class;
    }

    @Handler(declaredIn = EventType.class, key = "ECP_DISASSOCIATION_FINISHED")
    public void onEcpDisassociated() {
        setEnabled(false);
    }

    @Handler(declaredIn = AntitheftEvents.class, key = "${223}")
    public void onAtcCommand() {
        // The ATC command is sent before the log-state source handles it.
        getDependency(CommandDispatcher.class).send(AntiTheftCommand.class, "ATC");
        getModule(LogStateSource.class).handleAtCommand();
    }

    public final Payload provideInfo(InfoRequest request) {
        // Any info request disables the feature, then returns a payload built from the request and
        // 0.
        setEnabled(false);
        return new Payload(request, 0);
    }

    public InfoProvider antitheftCallback = request -> provideInfo(request);
}
