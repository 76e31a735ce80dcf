package unnamed;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.ReplaySubject;

/**
 * Listener that passes each success result on to its subscribers. Results that arrive before a
 * subscriber does are kept and replayed to it; errors, progress, start and finish are not passed
 * on.
 */
public class EventQueue<T> extends Observable<T> implements ResultListener<T> {
    @NonNull
    public final ReplaySubject<T> results = ReplaySubject.create();

    @Override
    public void subscribeActual(@NonNull io.reactivex.rxjava3.core.Observer<? super T> observer) {
        results.subscribe(observer);
    }

    @Override
    public void onSuccess(T result) {
        results.onNext(result);
    }

    @Override
    public void onError(T result) {
    }

    @Override
    public void onProgress(long progress) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }
}
