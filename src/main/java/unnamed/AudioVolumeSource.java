/*
 * Observable source that polls the audio mode every 70 ms on the subscribing thread, emits a value
 * only when it differs from the last one emitted, and completes once cancel has been called.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.quanorix.commoncore.androidapi.Audio;

public class AudioVolumeSource implements io.reactivex.rxjava3.core.ObservableOnSubscribe<Integer> {

    @NonNull
    public final Audio audio;
    public Integer lastValue;
    public boolean cancelled;

    public AudioVolumeSource(@NonNull Audio audio) {
        this.audio = audio;
    }

    @Override
    public void subscribe(@io.reactivex.rxjava3.annotations.NonNull io.reactivex.rxjava3.core.ObservableEmitter<Integer> emitter) {
        while (!cancelled) {
            final int audioMode = audio.getAudioMode();

            // The null check makes the first reading always emit; later readings emit only on
            // change.
            if (lastValue == null || lastValue != audioMode) {
                lastValue = audioMode;
                emitter.onNext(audioMode);
            }
            ThreadUtils.sleepQuietly(70L);
        }

        emitter.onComplete();
    }

    public void cancel() {
        cancelled = true;
    }
}
