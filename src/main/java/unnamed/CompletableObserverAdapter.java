/*
 * Bridges a completable source to a DownstreamObserver. It passes the terminal events on and hands
 * itself downstream as the subscription handle, so disposing from downstream reaches the upstream
 * Disposable.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;

public final class CompletableObserverAdapter<T> extends EmptyQueueFuseable<T> implements CompletableObserver {
	
	public final DownstreamObserver<? super T> downstream;

	public Disposable upstream;

	public CompletableObserverAdapter(DownstreamObserver<? super T> downstream) {
		this.downstream = downstream;
	}

	@Override
	public void onError(Throwable t) {
        // The upstream is marked disposed before signalling, so isDisposed reports true once a
        // terminal event has arrived.
        upstream = DisposableHelper.DISPOSED;
        downstream.onError(t);
    }

	@Override
	public void onComplete() {
        upstream = DisposableHelper.DISPOSED;
        downstream.onComplete();
    }

	@Override
	public void onSubscribe(Disposable d) {
		// Only when validate accepts the new Disposable is it stored and announced downstream.
		if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }

	@Override
	public boolean isDisposed() {
		return upstream.isDisposed();
	}

	@Override
	public void dispose() {
        upstream.dispose();
        upstream = DisposableHelper.DISPOSED;
    }
}
