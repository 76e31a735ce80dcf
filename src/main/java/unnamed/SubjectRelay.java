package unnamed;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Hot stream: each value goes to the observers subscribed at that moment; nothing is replayed to
 * later subscribers except the terminal signal.
 */
public final class SubjectRelay<T> extends AbstractPublisher<T> {
    public final PublishSubject<T> subject = PublishSubject.create();

    @NonNull
    public static <T> SubjectRelay<T> create() {
        return new SubjectRelay<>();
    }

    @Override
    protected void subscribeActual(io.reactivex.rxjava3.core.Observer<? super T> observer) {
        subject.subscribe(observer);
    }

    @Override
    public void onSubscribe(@NonNull RefreshableState d) {
        // An upstream that arrives after termination is cancelled at once.
        if (subject.hasComplete() || subject.hasThrowable()) {
            d.refresh();
        }
    }

    @Override
    public void onNext(@NonNull T t) {
        subject.onNext(t);
    }

    public void emit(@NonNull T t) {
        onNext(t);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        subject.onError(e);
    }

    @Override
    public void onComplete() {
        subject.onComplete();
    }
}
