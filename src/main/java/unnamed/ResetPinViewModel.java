package unnamed;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Holds the state that lets push registration start once the user has answered the consent step:
 * the consent step calls {@link #resetPin()}, and the push registration registers on a TRUE (a
 * state never set reads null, which counts as off).
 */
public class ResetPinViewModel implements HiltScreenComponent {
    public final BehaviorSubject<Boolean> pinState = BehaviorSubject.create();

    public BehaviorSubject<Boolean> getPinState() {
        return pinState;
    }

    public void resetPin() {
        pinState.onNext(Boolean.TRUE);
    }
}
