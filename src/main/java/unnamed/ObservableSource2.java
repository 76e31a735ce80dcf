/*
 * Functional interface for a source that pushes values of T to a subscribed observer.
 */
package unnamed;

import io.reactivex.rxjava3.annotations.NonNull;

@FunctionalInterface
public interface ObservableSource2<T> {

    void subscribe(@NonNull ResultObserver2<? super T> observer);
}
