/*
 * Forwards telephony call state changes into one PublishSubject. startMonitoring registers a
 * single PhoneStateListener and stopMonitoring unregisters it. Subscribers see only the states
 * emitted while they are subscribed, and the last state is not replayed to them. The subject lives
 * as long as this singleton and is never completed, so subscriptions carry over a stop and a
 * restart.
 */
package unnamed;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reports the phone's call state (TelephonyManager.CALL_STATE_*) while monitoring is on.
 */
@Singleton
public class CallStateSource {
    @NonNull
    public final TelephonyManager telephonyManager;
    public final PublishSubject<Integer> callStateSubject = PublishSubject.create();
    public PhoneStateListener listener;

    @Inject
    public CallStateSource(@NonNull TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    public void startMonitoring() {
        // The null check keeps a repeated start from registering a second listener.
        if (listener == null) {
            listener = new PhoneStateListener() {
                @Override
                public void onCallStateChanged(int state, String phoneNumber) {
                    // Only the state is forwarded; the phone number is dropped.
                    callStateSubject.onNext(state);
                }
            };
            telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    public void stopMonitoring() {
        if (listener != null) {
            telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE);
            // Clearing the field lets a later startMonitoring register a fresh listener.
            listener = null;
        }
    }

    public Observable<Integer> getCallStateObservable() {
        return callStateSubject;
    }
}
