/*
 * Receives a non-null value through onSuccess or a Throwable through onError, and reports its
 * disposal state through isDisposed.
 */
package unnamed;

import io.reactivex.rxjava3.annotations.NonNull;

public interface ResultCallback6<T> {

    void onError(@NonNull Throwable throwable);

    void onSuccess(@NonNull T value);

    boolean isDisposed();
}
