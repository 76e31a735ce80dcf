package unnamed;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Observer that keeps its upstream subscription and reports errors
 * to the global error handler.
 */
public final class AtomicDisposableObserver extends AtomicReference<RefreshableState> implements ActionContext, RefreshableState {

    @Override
    public void onSubscribe(RefreshableState d) {
        // setOnce accepts only the first subscription. Another one is refused by DisposableHelper.
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onError(Throwable e) {
        // Clear the stored subscription before reporting the error
        lazySet(DisposableHelper.DISPOSED);

        // Errors are always passed on as unhandled, because this observer has no error callback.
        RxJavaPlugins.onError(new io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException(e));
    }

    @Override
    public void onComplete() {
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public boolean isReady() {
        // True once it has terminated or been disposed.
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void refresh() {
        DisposableHelper.dispose(this);
    }
}
