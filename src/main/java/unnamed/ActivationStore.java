/*
 * Guards access with a code. setCode stores only a SHA-1 Base64 digest of the code in settings,
 * and hasCode reports whether a non-blank digest is stored. checkCode hashes a candidate, compares
 * it with the stored digest, and pushes each result to enabledSubject, which observeEnabled
 * exposes.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import androidx.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ActivationStore implements AuthSource<String, Boolean>, HiltScreenComponent {
    @NonNull
    public final SubjectRelay<Boolean> enabledSubject = SubjectRelay.create();
    @NonNull
    public final SettingsRepository settings;

    @Inject
    public ActivationStore(@NonNull SettingsRepository settings) {
        this.settings = settings;
    }

    private void verifyCode(String code, io.reactivex.rxjava3.core.SingleEmitter<Boolean> emitter) throws Throwable {
        // Digests are compared, not raw codes, so a match needs the candidate hashed exactly as
        // setCode hashed the stored one.
        emitter.onSuccess(StringUtils.equalsNullable(settings.getValue3(AuthorizationSettings.PATTERN_SETTING), CryptoUtils.sha1Base64(code)));
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Writes type 2, the value isActivated compares TYPE_SETTING against.
        settings.setValue(AuthorizationSettings.TYPE_SETTING, 2);
    }

    @Override
    public Observable<Boolean> checkCode(String code) {
        // Cold: nothing is checked until subscription. Each subscription runs the comparison again
        // and emits its result on enabledSubject once more.
        return Single.<Boolean>create(emitter -> verifyCode(code, emitter)).doOnSuccess(enabledSubject::onNext).toObservable();
    }

    @Override
    public boolean isActivated() {
        return 2 == settings.getValue3(AuthorizationSettings.TYPE_SETTING).intValue();
    }

    @Override
    public Observable<Boolean> observeEnabled() {
        return enabledSubject;
    }

    @Override
    public void setCode(String code) {
        settings.setValue(AuthorizationSettings.PATTERN_SETTING, CryptoUtils.sha1Base64(code));
    }

    @Override
    public boolean hasCode() {
        return !StringUtils.isBlank(settings.getValue3(AuthorizationSettings.PATTERN_SETTING));
    }
}
