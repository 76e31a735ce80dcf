/*
 * Lowers the ring volume during one phase of the tracked state and restores it later, while
 * publishing events and availability to observers. Subscribing to observeEvents starts monitoring
 * sessionTracker, and each state value goes through setState. State 1 starts a background volume
 * watch whose result 1 calls muteAudio unless focus was already given up. While the state is 1,
 * notifyMessage resets it to -1 and emits a FocusNotificationRequest, whose start or stop restores
 * the saved volume. When the last subscriber leaves, the watches are disposed and monitoring
 * stops.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.quanorix.commoncore.androidapi.Audio;

import javax.inject.Inject;
import javax.inject.Singleton;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Controller class for Audio Focus feature.
 */
@Singleton
@RequiresApi(21)
public class AudioFocusController implements PermissionGate {

    public final CallStateSource sessionTracker;
    public final Audio audio;
    public final CallHandler eventContext;
    public final NotificationAccessState permissionChecker;

    /**
     * Set by FocusNotificationRequest start or stop and cleared when state 1 arrives; while true,
     * a watch result of 1 does not mute.
     */
    public boolean focusLost;
    /**
     * Volume returned by lowerRingVolumeToMinimum and written back by unmuteAudio; it is only
     * meaningful while volumeLowered is true.
     */
    public int savedVolume;
    public boolean volumeLowered;
    public Disposable focusSubscription;
    /**
     * Stays -1 until setState runs; notifyMessage acts only when it is 1.
     */
    public int state = -1;
    public Observable<ScreenLifecycle> stateObservable;
    public Disposable volumeSubscription;
    public final SubjectRelay<ScreenLifecycle> stateSubject = SubjectRelay.create();
    public BehaviorSubject<Availability> availabilitySubject;

    /**
     * Constructor of AudioFocusController instance.
     *
     * @param pEventContext      configured EventContext.
     * @param pAudio             instance of {@link Audio}.
     * @param pCallTracker       instance of {@link CallStateSource}
     * @param pPermissionChecker instance of {@link NotificationAccessState}
     */
    @Inject
    public AudioFocusController(@NonNull CallHandler pEventContext, @NonNull Audio pAudio,
                                @NonNull CallStateSource pCallTracker,
                                @NonNull NotificationAccessState pPermissionChecker) {
        focusSubscription = Disposable.empty();
        eventContext = pEventContext;
        audio = pAudio;
        sessionTracker = pCallTracker;
        permissionChecker = pPermissionChecker;
    }

    @Override
    public void stop() {

    }

    @Override
    public void requestPermission() {

    }

    @Override
    public int getStatus() {
        return -1;
    }

    @Override
    public Availability getAvailability() {
        if (!permissionChecker.isGranted()) {
            return Availability.PERMISSION_NEEDED;
        }
        return Availability.AVAILABLE;
    }

    @Override
    public Observable<Availability> observeAvailability() {
        // Created on the first call only and seeded with the current availability; on each
        // permission change getAvailability is read again rather than using the emitted boolean.
        if (null == availabilitySubject) {
            availabilitySubject = BehaviorSubject.createDefault(getAvailability());
            permissionChecker.observeGranted()
                .subscribe(pBoolean -> notifyAvailability(pBoolean));
        }
        return availabilitySubject;
    }

    @Override
    public Observable<ScreenLifecycle> observeEvents() {
        if (null == stateObservable) {
            // publish().refCount() shares one upstream: the first subscriber triggers
            // startVolumeMonitor, and doFinally runs stopVolumeMonitor once the last one disposes.
            // That call clears stateObservable, so the next call builds a fresh chain.
            stateObservable = stateSubject.doOnSubscribe(pSubscription -> startVolumeMonitor(pSubscription))
                    .doFinally(() -> stopVolumeMonitor())
                    .publish().refCount();
        }
        return stateObservable;
    }

    /**
     * Emits a focus notification request with the given text while the state is 1.
     *
     * @param text text of the notification.
     */
    public void notifyMessage(String text) {
        if (1 == state) {
            // Resetting to -1 before emitting means a second call before another state-1 update
            // emits nothing.
            state = -1;

            if (null == text) {
                text = "";
            }

            FocusNotificationRequest request = new FocusNotificationRequest(CallEvents.EventDirection.IN, text, eventContext);
            stateSubject.onNext(request);
        }
    }

    public final void setState(int pNewState) {
        // Entering state 1 clears focusLost and runs an AudioVolumeSource on the io scheduler,
        // with results handled on the main thread; any other value is only stored.
        if (1 == pNewState) {
            focusLost = false;
            AudioVolumeSource monitor = new AudioVolumeSource(audio);
            focusSubscription = Observable.create(monitor)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(MainThreadSchedulers.getMainScheduler())
                    .subscribe(pResult -> handleFocusResult(monitor, pResult));
        }
        state = pNewState;
    }

    private void startVolumeMonitor(Disposable pSubscribbe) throws Throwable {
        // Monitoring starts before the state subscription so values flow into setState, and that
        // subscription is kept so stopVolumeMonitor can dispose it.
        sessionTracker.startMonitoring();
        volumeSubscription = sessionTracker.getCallStateObservable()
                .subscribe(pState -> setState(pState));
    }

    private void stopVolumeMonitor() throws Throwable {
        // focusSubscription starts as Disposable.empty(), so this works even if state 1 never
        // came. volumeSubscription is null-checked because it is only set once a subscriber
        // arrives.
        focusSubscription.dispose();
        if (null != volumeSubscription) {
            volumeSubscription.dispose();
        }
        sessionTracker.stopMonitoring();
        stateObservable = null;
    }

    private void notifyAvailability(Boolean pEnabled) throws Throwable {
        availabilitySubject.onNext(getAvailability());
    }

    private void handleFocusResult(AudioVolumeSource pSource, Integer pResult) throws Throwable {
        // Only a result of 1 acts, and it cancels the source, so one watch mutes at most once, and
        // only if no notification request has set focusLost.
        if (1 == pResult) {
            pSource.cancel();
            if (!focusLost) {
                muteAudio();
            }
        }
    }

    public final void muteAudio() {
        // Returns early below API 21 and when the ring stream is already muted, leaving
        // volumeLowered false so unmuteAudio does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        if (audio.isRingStreamMuted()) {
            return;
        }

        ComponentBuilders.newServiceBuilder(CallBlockLabels.class)
                .log(CallBlockLabels.removedTag);

        savedVolume = audio.lowerRingVolumeToMinimum();
        volumeLowered = true;
    }

    public final void unmuteAudio() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // Restores only what muteAudio lowered, and clearing the flag turns a second call into a
        // no-op, e.g. start then stop of the same request.
        if (volumeLowered) {
            ComponentBuilders.newServiceBuilder(CallBlockLabels.class)
                    .log(CallBlockLabels.receivedRecordTag);

            audio.setRingVolume(savedVolume);
            volumeLowered = false;
        }
    }

    /**
     * Defered action for audio volume manipulation.
     */
    public class FocusNotificationRequest extends DelayedAction {

        public FocusNotificationRequest(CallEvents.EventDirection pDirection, String pText, CallHandler pEventContext) {
            super(pDirection, pText, pEventContext);
        }

        /**
         * Both start and stop restore the ring volume and set focusLost, so a watch result
         * arriving later in that phase no longer mutes.
         */
        @Override
        public void start() {
            super.start();
            unmuteAudio();
            focusLost = true;
        }

        @Override
        public void stop() {
            super.stop();
            unmuteAudio();
            focusLost = true;
        }
    }
}
