/*
 * Functional callback that receives a CancellableEmitter on subscription and may throw any
 * Throwable.
 */
package unnamed;

import io.reactivex.rxjava3.annotations.NonNull;

@FunctionalInterface
public interface EmitterSubscriber<T> {

    void subscribe(@NonNull CancellableEmitter<T> emitter) throws Throwable;
}
