/*
 * Narrows Observer2 so that onSubscribe is declared to take a non-null DemandControl.
 */
package unnamed;

import io.reactivex.rxjava3.annotations.NonNull;

public interface ReactiveSubscriber<T> extends Observer2<T> {

    @Override
    void onSubscribe(@NonNull DemandControl s);
}
