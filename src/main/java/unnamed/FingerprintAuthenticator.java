package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Fingerprint unlock: the fingerprints themselves are kept by the system, so a "code" is present
 * when the device has a sensor with enrolled fingerprints, and whether the method is used is the
 * fingerprint setting.
 */
@Singleton
public class FingerprintAuthenticator implements AuthSource<FingerprintManagerCompat.CryptoObject, AuthResult>, HiltScreenComponent {
    @NonNull
    public final PublishSubject<AuthResult> resultSubject = PublishSubject.create();
    @NonNull
    public final FingerprintManagerCompat fingerprintManager;
    @NonNull
    public final SettingsRepository settings;

    @Inject
    public FingerprintAuthenticator(@NonNull FingerprintManagerCompat fingerprintManager, @NonNull SettingsRepository settings) {
        this.fingerprintManager = fingerprintManager;
        this.settings = settings;
    }

    @Override
    public void setEnabled(boolean enabled) {
        settings.setValue(AuthorizationSettings.FINGERPRINT_ENABLED_SETTING, enabled);
    }

    /**
     * Listens to the sensor until a fingerprint is accepted or the system ends the attempt; a
     * fingerprint that is not recognized gives FAILED and listening goes on. Disposing cancels the
     * attempt.
     */
    @Override
    public Observable<AuthResult> checkCode(@Nullable FingerprintManagerCompat.CryptoObject cryptoObject) {
        return Observable.<AuthResult>create(emitter -> {
            CancellationSignal cancellationSignal = new CancellationSignal();
            emitter.setCancellable(cancellationSignal::cancel);
            fingerprintManager.authenticate(cryptoObject, 0, cancellationSignal, new FingerprintManagerCompat.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errMsgId, CharSequence errString) {
                    emitter.onNext(AuthResult.fromCode(errMsgId));
                    emitter.onComplete();
                }

                @Override
                public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                    emitter.onNext(AuthResult.HELP);
                }

                @Override
                public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                    emitter.onNext(AuthResult.SUCCEEDED);
                    emitter.onComplete();
                }

                @Override
                public void onAuthenticationFailed() {
                    emitter.onNext(AuthResult.FAILED);
                }
            }, null);
        }).doOnNext(resultSubject::onNext);
    }

    @Override
    public boolean isActivated() {
        return settings.getValue3(AuthorizationSettings.FINGERPRINT_ENABLED_SETTING).booleanValue();
    }

    @Override
    public Observable<AuthResult> observeEnabled() {
        return resultSubject;
    }

    /**
     * Fingerprints are enrolled in the system settings; the app stores none.
     */
    @Override
    public void setCode(FingerprintManagerCompat.CryptoObject code) {
    }

    @Override
    public boolean hasCode() {
        return fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints();
    }
}
