/*
 * Stores an activation code as a SHA-1 Base64 hash in SettingsRepository and checks candidate
 * codes against it. checkCode hashes the input, compares it with the stored hash, and pushes the
 * boolean to activationSubject, which observeEnabled exposes. setEnabled writes type 1 to the
 * settings, and isActivated tests for that same value.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import androidx.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LicenseRepository implements AuthSource<String, Boolean>, HiltScreenComponent {
    @NonNull
    public final AbstractPublisher<Boolean> activationSubject = SubjectRelay.create();
    @NonNull
    public final SettingsRepository preferences;

    @Inject
    public LicenseRepository(@NonNull SettingsRepository settingsRepository) {
        this.preferences = settingsRepository;
    }

    private void checkKey(String str, io.reactivex.rxjava3.core.SingleEmitter<Boolean> singleEmitter) throws Throwable {
        // The stored hash may be absent, which is why the comparison goes through equalsNullable.
        singleEmitter.onSuccess(StringUtils.equalsNullable(this.preferences.getValue3(AuthorizationSettings.PIN_SETTING), CryptoUtils.sha1Base64(str)));
    }

    @Override
    public void setEnabled(boolean bypass) {
        // Writes the value 1 that isActivated checks for, whatever the argument is.
        this.preferences.setValue(AuthorizationSettings.TYPE_SETTING, 1);
    }

    @Override
    public Observable<Boolean> checkCode(String str) {
        // The check runs only when the Observable is subscribed. doOnSuccess pushes each result to
        // activationSubject before the subscriber receives it.
        return Single.<Boolean>create(singleEmitter -> checkKey(str, singleEmitter)).doOnSuccess(this.activationSubject::onNext).toObservable();
    }

    @Override
    public boolean isActivated() {
        return 1 == this.preferences.getValue3(AuthorizationSettings.TYPE_SETTING).intValue();
    }

    @Override
    public Observable<Boolean> observeEnabled() {
        return this.activationSubject;
    }

    @Override
    public void setCode(String str) {
        this.preferences.setValue(AuthorizationSettings.PIN_SETTING, CryptoUtils.sha1Base64(str));
    }

    @Override
    public boolean hasCode() {
        // A blank stored hash counts as having no code.
        return !StringUtils.isBlank(this.preferences.getValue3(AuthorizationSettings.PIN_SETTING));
    }
}
