package unnamed;

import io.reactivex.rxjava3.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The atomic value holds the upstream handle; once it equals DISPOSED, every later callback is
 * ignored.
 */
public final class CallbackSubscriber<T> extends AtomicReference<RefreshableState> implements Observer<T>, RefreshableState {
    public final ThrowingConsumer<? super T> onNextConsumer;
    public final ThrowingConsumer<? super Throwable> onErrorConsumer;
    public final Action onCompleteAction;
    public final ThrowingConsumer<? super RefreshableState> onSubscribeConsumer;

    public CallbackSubscriber(ThrowingConsumer<? super T> onNext, ThrowingConsumer<? super Throwable> onError, Action onComplete, ThrowingConsumer<? super RefreshableState> onSubscribe) {
        this.onNextConsumer = onNext;
        this.onErrorConsumer = onError;
        this.onCompleteAction = onComplete;
        this.onSubscribeConsumer = onSubscribe;
    }

    @Override
    public void onError(Throwable throwable) {
        // The first terminal event marks the subscriber disposed before the callback runs, so a
        // second error goes to RxPlugins instead.
        if (!this.isReady()) {
            this.lazySet(DisposableHelper.DISPOSED);

            try {
                this.onErrorConsumer.accept(throwable);
            } catch (Throwable error) {
                ExceptionUtils.throwIfFatal(error);
                // A failing error handler is reported together with the original error, so neither
                // one is lost.
                RxPlugins.onError(new CompositeException(throwable, error));
            }
        } else {
            RxPlugins.onError(throwable);
        }

    }

    @Override
    public void onComplete() {
        // Completion after disposal is dropped silently, unlike a late error.
        if (!this.isReady()) {
            this.lazySet(DisposableHelper.DISPOSED);

            try {
                this.onCompleteAction.run();
            } catch (Throwable error) {
                ExceptionUtils.throwIfFatal(error);
                RxPlugins.onError(error);
            }
        }

    }

    @Override
    public void onSubscribe(RefreshableState s) {
        // setOnce accepts only the first upstream; a repeated subscribe does not reach the
        // consumer.
        if (DisposableHelper.setOnce(this, s)) {
            try {
                this.onSubscribeConsumer.accept(this);
            } catch (Throwable error) {
                ExceptionUtils.throwIfFatal(error);
                // The upstream is cancelled before the failure is delivered, so no further items
                // arrive.
                s.refresh();
                this.onError(error);
            }
        }

    }

    @Override
    public boolean isReady() {
        return this.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onNext(T value) {
        if (!this.isReady()) {
            try {
                this.onNextConsumer.accept(value);
            } catch (Throwable error) {
                ExceptionUtils.throwIfFatal(error);
                ((RefreshableState) this.get()).refresh();
                this.onError(error);
            }
        }

    }

    @Override
    public void refresh() {
        DisposableHelper.dispose(this);
    }
}
