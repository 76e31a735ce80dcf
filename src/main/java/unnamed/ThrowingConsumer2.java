package unnamed;

import io.reactivex.rxjava3.annotations.NonNull;

/**
 * Source of a completable: receives the emitter of each new subscriber and signals completion or
 * an error on it.
 */
public interface ThrowingConsumer2 {
    void accept(@NonNull TaskObserver emitter) throws Throwable;
}
