/*
 * Adapter that passes one upstream's terminal events to an Observer2 and lets the downstream
 * cancel that upstream. After completion, an error or a cancel, upstream is replaced by
 * DisposableHelper.DISPOSED.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;

public final class SingleSubscriber<T> extends ScalarSubscription<T> implements UpstreamObserver {
    public final Observer2<? super T> downstream;
    public Disposable upstream;

    public SingleSubscriber(final Observer2<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onError(final Throwable e) {
        this.upstream = DisposableHelper.DISPOSED;
        downstream.onError(e);
    }

    @Override
    public void onComplete() {
        this.upstream = DisposableHelper.DISPOSED;
        downstream.onComplete();
    }

    @Override
    public void cancel() {
        upstream.dispose();
        this.upstream = DisposableHelper.DISPOSED;
    }

    @Override
    public void onSubscribe(final Disposable d) {
        // The upstream is stored, and the downstream told of the subscription, only when
        // DisposableHelper.validate accepts d against the current upstream.
        if (DisposableHelper.validate(upstream, d)) {
            this.upstream = d;
            this.downstream.onSubscribe(this);
        }
    }
}
