/*
 * RxJava observable that wraps each subscriber of its source in a LifecycleLambdaObserver. That
 * observer is handed the onSubscribe consumer and the onDispose action, tying both to that
 * subscription.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;

public final class DoOnSubscribeObservable<T> extends ObservableWithSource<T, T> {
    public final ThrowingConsumer<? super DisposableHandle> onSubscribe;
    public final DisposeAction onDispose;

    public DoOnSubscribeObservable(Observable<T> source, ThrowingConsumer<? super DisposableHandle> onSubscribe, DisposeAction onDispose) {
        super(source);
        this.onSubscribe = onSubscribe;
        this.onDispose = onDispose;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new LifecycleLambdaObserver<>(observer, onSubscribe, onDispose));
    }
}
