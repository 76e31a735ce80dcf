package unnamed;

import io.reactivex.rxjava3.annotations.NonNull;

/**
 * Receives the end of a single-value stream: first the handle to cancel it, then one of
 * {@link #onNext(Object)} with the value or {@link #onError(Throwable)}.
 */
public interface ResultObserver3<T> {

    void onSubscribe(@NonNull RefreshableState d);

    // Implementations name the value callback either way; each default hands on to the other.
    default void onNext(@NonNull T value) {
        onSuccess(value);
    }

    default void onSuccess(@NonNull T value) {
        onNext(value);
    }

    void onError(@NonNull Throwable e);
}
