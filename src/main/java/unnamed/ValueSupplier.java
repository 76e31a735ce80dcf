/*
 * Holds one fixed value, which get returns and which each subscriber receives synchronously during
 * subscribe.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;

public final class ValueSupplier<T> extends Observable<T> implements ThrowingSupplier<T> {
    public final T value;

    public ValueSupplier(T t) {
        this.value = t;
    }

    @Override
    public T get() {
        return this.value;
    }

    @Override
    public void subscribe(Observer<? super T> observer) {
        ScalarHelper.ScalarDisposable scalarDisposable = new ScalarHelper.ScalarDisposable<>(observer, this.value);
        // onSubscribe comes first, so the observer can dispose before run delivers the value.
        observer.onSubscribe(scalarDisposable);
        scalarDisposable.run();
    }
}
