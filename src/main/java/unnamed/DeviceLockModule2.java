/*
 * Lock module whose lock state follows ProtectionStatusProvider2. Between onStart and onModuleStop
 * it watches the protected flag, and it releases and resets the lock when protection turns false
 * or when a disassociation-finished event arrives. Unlock codes are first checked locally against
 * the configured seed and the stored timestamp. A code judged invalid then goes to a
 * password-reset request as a fallback.
 */
package unnamed;

import com.quanorix.commoncore.core.module.modules.LockModule;
import com.quanorix.framework.commands.Handler;

import unnamed.ActivationKeyValidator.ActivationResult;
import io.reactivex.rxjava3.core.Single;

public class DeviceLockModule2 extends LockModule implements LegacyWizardStep {

    /**
     * Held in a final field so that removeObserver in onModuleStop receives the same instance
     * onStart registered; a new lambda there would not match and would leave the observer
     * attached.
     */
    public final Consumer<Boolean> unlockStateListener = b -> onValidityChanged(b);

    @Handler(declaredIn = EventType.class, key = "ECP_DISASSOCIATION_FINISHED")
    private void onDisassociationFinished() {
        releaseLockAndReset();
    }

    private void onValidityChanged(Boolean validity) {
        // Only an explicit false triggers the reset; true and null emissions are ignored.
        if (Boolean.FALSE.equals(validity)) {
            releaseLockAndReset();
        }
    }

    /**
     * Unboxing a null result throws NullPointerException. true maps to VALID and false maps to
     * FAILED_INVALID.
     */
    public static ActivationResult toValidationResult(Boolean resetResult) throws Throwable {
        return resetResult ? ActivationResult.VALID : ActivationResult.FAILED_INVALID;
    }

    @Override
    public boolean isLockEnabled() {
        return getComponent(ProtectionStatusProvider2.class).isProtected();
    }

    @Override
    public Class<? extends LegacyWizardStep> getStepClass() {
        return DeviceLockModule2.class;
    }

    public Single<ActivationResult> validateUnlockCode(String unlockCode) {
        ActivationResult result = ActivationKeyValidator.validateActivation(unlockCode,
                getSettings().get(ConfigurationKey.UNLOCK_SEED),
                getService(FileUtils2.class).getStoredTimestamp());

        // The ordinal of every local result is logged, including results that then go on to the
        // reset fallback.
        ComponentBuilders.newServiceBuilder(ApplicationLogTable.class)
                .addField("result", result.ordinal())
                .log("EmsDeviceLockModule.validateUnlockCode");

        // Only FAILED_INVALID is retried as a password reset with the same code. Every other local
        // result, whether success or another failure, is emitted unchanged.
        if (result == ActivationResult.FAILED_INVALID) {
            return getService(PasswordResetService.class).resetPassword(unlockCode)
                    .map(b -> toValidationResult(b));
        }

        return Single.just(result);
    }

    @Override
    public void onStart() {
        super.onStart();

        getComponent(ProtectionStatusProvider2.class).getProtectedLiveData().observeForever(unlockStateListener);
    }

    @Override
    public void onModuleStop() {
        getComponent(ProtectionStatusProvider2.class).getProtectedLiveData().removeObserver(unlockStateListener);
        super.onModuleStop();
    }
}
