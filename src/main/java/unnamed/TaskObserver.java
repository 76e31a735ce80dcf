/*
 * Callback contract for a task's error or completion, plus a query for disposal.
 */
package unnamed;

import io.reactivex.rxjava3.annotations.NonNull;

public interface TaskObserver {

    void onError(@NonNull Throwable error);

    void onComplete();

    boolean isDisposed();
}
