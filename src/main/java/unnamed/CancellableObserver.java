/*
 * Result observer that also reports cancellation and takes a nullable RefreshableState handle.
 */
package unnamed;

import io.reactivex.rxjava3.annotations.Nullable;

public interface CancellableObserver<T> extends ResultObserver<T> {
    boolean isCancelled();
    void setDisposable(@Nullable RefreshableState disposable);
}
