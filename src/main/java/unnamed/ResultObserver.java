/*
 * Receives results one at a time through onNext, plus error and completion signals.
 */
package unnamed;

import io.reactivex.rxjava3.annotations.NonNull;

public interface ResultObserver<T> {
   void onError(@NonNull Throwable e);

   void onComplete();

   void onNext(@NonNull final T result);
}
