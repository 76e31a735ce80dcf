/*
 * Result emitter that also takes a disposable or cancel action and reports whether it has been
 * disposed.
 */
package unnamed;

import io.reactivex.rxjava3.annotations.Nullable;

public interface CancellableEmitter<T> extends ResultObserver<T> {
    void setDisposable(@Nullable RefreshableState disposable);

    void setCancellable(@Nullable Cancellable c);

    boolean isDisposed();
}
