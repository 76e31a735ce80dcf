/*
 * A Single that, on each subscription, hands the observer an empty disposable and then emits the
 * stored value synchronously.
 */
package unnamed;

import io.reactivex.rxjava3.core.Single;

public final class JustSingle<T> extends Single<T> {

    public final T value;

    public JustSingle(final T value) {
        this.value = value;
    }

    @Override
    public void subscribeActual(final ResultObserver3<? super T> observer) {
        observer.onSubscribe(Disposables.empty());
        observer.onNext(value);
    }
}
