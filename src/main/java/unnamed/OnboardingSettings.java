package unnamed;

import io.reactivex.rxjava3.core.Observable;
import androidx.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class OnboardingSettings implements HiltScreenComponent {
    final public SubjectRelay<Boolean> stateSubject = SubjectRelay.create();
    public final SettingsRepository settings;

    @Inject
    public OnboardingSettings(@NonNull SettingsRepository settings) {
        this.settings = settings;
    }

    public Observable<Boolean> observeEnabled() {
        return stateSubject;
    }

    /**
     * The flag is stored under STARTUP_WIZARD_COMPLETED.
     */
    public boolean isEnabled() {
        return settings.getValue3(SettingKeys2.STARTUP_WIZARD_COMPLETED);
    }

    /**
     * Always emits true, whatever is stored. enable() does not emit, so callers pair the two.
     */
    public void publishState() {
        stateSubject.onNext(true);
    }

    public void enable() {
        settings.setValue(SettingKeys2.STARTUP_WIZARD_COMPLETED, true);
    }
}
