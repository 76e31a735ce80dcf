package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscriber driven by four callbacks; the atomic reference holds the upstream subscription, set
 * to CANCELLED once terminated.
 */
public final class CallbackSubscriber<T> extends AtomicReference<DemandControl> implements ReactiveSubscriber<T>, DemandControl, RefreshableState {
    public final Action onCompleteAction;
    public final ThrowingConsumer<? super Throwable> onErrorConsumer;
    public final ThrowingConsumer<? super DemandControl> onSubscribeConsumer;
    public final ThrowingConsumer<? super T> onNextConsumer;

    public CallbackSubscriber(ThrowingConsumer<? super T> onNextConsumer,
                              ThrowingConsumer<? super Throwable> onErrorConsumer,
                              Action onCompleteAction,
                              ThrowingConsumer<? super DemandControl> onSubscribeConsumer) {
        this.onNextConsumer = onNextConsumer;
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteAction = onCompleteAction;
        this.onSubscribeConsumer = onSubscribeConsumer;
    }

    @Override
    public void onError(Throwable cause) {
        // Only the first terminal event reaches the callback; later errors go to the global
        // handler.
        if (get() != SubscriptionHelper.CANCELLED) {
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                onErrorConsumer.accept(cause);
            } catch (Throwable e) {
                ExceptionHelper.report(e);
                // If the error callback throws, both errors are reported together.
                RxPlugins.reportError(new CompositeError(cause, e));
            }
        } else {
            RxPlugins.reportError(cause);
        }
    }

    @Override
    public void onComplete() {
        if (get() != SubscriptionHelper.CANCELLED) {
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                onCompleteAction.run();
            } catch (Throwable e) {
                ExceptionHelper.report(e);
                RxPlugins.reportError(e);
            }
        }
    }

    @Override
    public void cancel() {
        SubscriptionHelper.cancel(this);
    }

    /**
     * Despite its name, true means the subscriber is cancelled or has terminated.
     */
    @Override
    public boolean isReady() {
        return get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public void onNext(T obj) {
        // Items after termination are dropped; a throwing consumer cancels upstream and turns into
        // onError.
        if (!isReady()) {
            try {
                onNextConsumer.accept(obj);
            } catch (Throwable e) {
                ExceptionHelper.report(e);
                get().cancel();
                onError(e);
            }
        }
    }

    @Override
    public void refresh() {
        // Refreshing means cancelling the subscription.
        cancel();
    }

    @Override
    public void onSubscribe(DemandControl subscription) {
        // Only the first subscription is accepted; the subscribe callback receives this subscriber
        // as the demand controller.
        if (SubscriptionHelper.setOnce(this, subscription)) {
            try {
                onSubscribeConsumer.accept(this);
            } catch (Throwable e) {
                ExceptionHelper.report(e);
                subscription.cancel();
                onError(e);
            }
        }
    }

    @Override
    public void request(long n) {
        get().request(n);
    }
}
