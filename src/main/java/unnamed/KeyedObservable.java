/*
 * An RxJava Observable base that carries a fixed, possibly null key chosen at construction;
 * subclasses supply the subscription logic.
 */
package unnamed;

import io.reactivex.rxjava3.annotations.Nullable;
import io.reactivex.rxjava3.core.Observable;

public abstract class KeyedObservable<K, T> extends Observable<T> {

    public final K key;

    public KeyedObservable(@Nullable K key) {
        this.key = key;
    }

    public @Nullable K getKey() {
        return key;
    }

}
