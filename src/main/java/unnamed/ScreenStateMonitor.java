/*
 * Singleton that publishes screen on, off and unlocked changes through a StateSubject.
 * setScreenState emits only when the state differs from the current value, so repeated identical
 * reports reach no subscriber.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import androidx.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ScreenStateMonitor implements HiltScreenComponent {
    
    /**
     * Subject holding the latest screen state
     */
    public final StateSubject<ScreenState> screenStateSubject = StateSubject.create();

    public enum ScreenState {
        SCREEN_ON,
        SCREEN_OFF,
        SCREEN_UNLOCKED
    }

    @Inject
    public ScreenStateMonitor(@NonNull SettingsRepository settingsRepository) {
    }

    public Observable<ScreenState> getScreenStateObservable() {
        return screenStateSubject;
    }

    public void setScreenState(ScreenState screenState) {
        if (screenStateSubject.getValue() != screenState) {
            screenStateSubject.emit(screenState);
        }
    }
}
