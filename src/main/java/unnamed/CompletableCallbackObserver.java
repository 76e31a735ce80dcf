package unnamed;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.exceptions.UndeliverableException;

public final class CompletableCallbackObserver extends AtomicReference<RefreshableState> implements ActionContext, RefreshableState, ThrowingConsumer<Throwable> {

    public final ThrowingConsumer<? super Throwable> errorHandler;
    public final Action completeAction;

    /**
     * Constructor that takes a custom OnError callback.
     *
     * @param errorHandler the callback called with the error from upstream
     * @param completeAction the callback called when an onComplete() event is received
     */
    public CompletableCallbackObserver(ThrowingConsumer<? super Throwable> errorHandler, Action completeAction) {
        this.errorHandler = errorHandler;
        this.completeAction = completeAction;
    }

    /**
     * Constructor that takes only an onComplete callback and reports an onError event as undeliverable.
     * @param completeAction the callback called when an onComplete() event is received
     */
    public CompletableCallbackObserver(Action completeAction) {
        this.errorHandler = this;
        this.completeAction = completeAction;
    }

    @Override
    public void accept(Throwable e) {
        RxJavaPlugins.onError(new UndeliverableException(e));
    }

    @Override
    public void refresh() {
        DisposableHelper.dispose(this);
    }

    @Override
    public void onComplete() {
        try {
            completeAction.run();
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(ex);
        }

        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onError(Throwable e) {
        try {
            errorHandler.accept(e);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(ex);
        }

        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onSubscribe(RefreshableState d) {
        DisposableHelper.set(this, d);
    }

    @Override
    public boolean isReady() {
        return get() == DisposableHelper.DISPOSED;
    }
}
