/*
 * Source callback that CachedSingle invokes once, delivering the result to the given observer.
 */
package unnamed;

import io.reactivex.rxjava3.annotations.NonNull;

@FunctionalInterface
public interface SingleOnSubscribe<T> {
    void subscribe(@NonNull ResultObserver3<? super T> emitter);
}
