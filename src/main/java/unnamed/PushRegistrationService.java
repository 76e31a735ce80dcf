/*
 * Registers the device for push messages and shares the resulting token. On start, if the feature
 * is active or the reset-pin view model's state is true, it initializes Firebase and requests an
 * instance ID. It also subscribes to that state and requests again each time the state becomes
 * true. On success the token is stored in settings, sent as a REGISTRATION_ID command, kept in
 * pushToken and published as a change event. On failure the retry helper is told and a
 * REGISTRATION_FAILED command carries the exception.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.quanorix.commoncore.common.entities.InstallSource;
import com.quanorix.framework.commands.Handler;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

/*
 * push messages
 */
public class PushRegistrationService extends BaseComponent2 implements LegacyWizardStep {
    public InstallSource pushToken;
    /**
     * The retry action calls registerForPush again, and the two token callbacks report onSuccess
     * and onFailure to this helper.
     */
    public RetryingRequest tokenRetryHelper = new RetryingRequest(() -> registerForPush(), "FirebaseMessaging");

    @Override
    public Class<? extends LegacyWizardStep> getStepClass() {
        return PushRegistrationService.class;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isPushEnabled()) {
            FirebaseSetup.initialize(getApplicationContext());
            registerForPush();
        }
        // The subscription is made even when push is disabled, so the state turning true later
        // still triggers registration.
        getViewModel(ResetPinViewModel.class).getPinState().subscribe(this::onAutoRegisterChanged);
    }

    private void onAutoRegisterChanged(Boolean autoRegister) {
        if (autoRegister) {
            registerForPush();
        }
    }

    public final boolean isPushEnabled() {
        return isFeatureActive() || Boolean.TRUE.equals(getViewModel(ResetPinViewModel.class).getPinState().getValue());
    }

    /**
     * This method registers the device to the push service.
     */
    public final void registerForPush() {
        // Auto-init is switched on before the instance ID is requested, and is left on afterwards.
        if (!FirebaseMessaging.getInstance().isAutoInitEnabled()) {
            FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        }
        PushRegistrationService pushRegistrationService = this;
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(pushRegistrationService::onTokenTaskSuccess)
                .addOnFailureListener(pushRegistrationService::onTokenTaskFailed);
    }

    private void onTokenTaskSuccess(TokenResult tokenResult) {
        onTokenReceived(tokenResult.getToken());
    }

    public final void onTokenTaskFailed(Exception exception) {
        tokenRetryHelper.onFailure();
        getComponent(CommandDispatcher.class).send(PushRegistrationEvents.class, "REGISTRATION_FAILED", exception);
    }

    @Handler(declaredIn = BaseSettings.class, key = "${1559}")
    private void onTokenReceived(String pushToken) {
        tokenRetryHelper.onSuccess();
        // A blank token is stored and sent as an empty string, so saveToken never receives null.
        // The token is saved before any listener hears of it.
        if (StringUtils.isBlank(pushToken)) {
            pushToken = "";
        }
        saveToken(pushToken);
        getComponent(CommandDispatcher.class).send(PushRegistrationEvents.class, "REGISTRATION_ID", pushToken);
        this.pushToken = new InstallSource(InstallSource.Store.GOOGLE, pushToken);
        getCommandBus().publish(EventType.pushMessagingRegistrationIdChangedEvent, this.pushToken);
    }

    public final void saveToken(@NonNull String pushToken) {
        getSettings().setValue(SettingKeys2.FIREBASE_MESSAGING_TOKEN, pushToken);
    }
}
