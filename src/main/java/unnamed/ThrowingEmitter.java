/*
 * Single-method callback handed a ResultCallback6 emitter; it may throw any Throwable.
 */
package unnamed;

import io.reactivex.rxjava3.annotations.NonNull;

@FunctionalInterface
public interface ThrowingEmitter<T> {

    void subscribe(@NonNull ResultCallback6<T> emitter) throws Throwable;
}
