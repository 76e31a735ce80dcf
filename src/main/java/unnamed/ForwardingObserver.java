/*
 * Observer that relays onNext and onError to a downstream observer. It keeps its upstream
 * subscription in an AtomicReference supplied from outside, so whoever holds that reference can
 * reach and dispose it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class ForwardingObserver<T> implements ResultObserver3<T> {
    public final ResultObserver3<? super T> downstream;
    public final AtomicReference<Disposable> disposableRef;

    public ForwardingObserver(AtomicReference<Disposable> atomicReference, ResultObserver3<? super T> resultObserver3) {
        this.disposableRef = atomicReference;
        this.downstream = resultObserver3;
    }

    @Override
    public void onSubscribe(RefreshableState disposable) {
        // DisposableHelper.set disposes any previous disposable it replaces, and disposes the new
        // one at once if the reference is already marked disposed.
        DisposableHelper.set(this.disposableRef, disposable);
    }

    @Override
    public void onNext(T t) {
        this.downstream.onNext(t);
    }

    @Override
    public void onError(Throwable th) {
        this.downstream.onError(th);
    }
}
