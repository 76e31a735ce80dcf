/*
 * A subject that keeps only the latest value and signals just the outcome. On completion,
 * subscribers get the last onNext value, or a plain completion if none arrived; on error, they get
 * the error. Subscribers live in a copy-on-write array swapped by compare-and-set, so adding and
 * removing can race with termination without locks. Once onError or onComplete swaps in
 * TERMINATED, later subscribers receive the stored error or value directly in subscribeActual.
 */
package unnamed;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.annotations.CheckReturnValue;
import io.reactivex.rxjava3.annotations.NonNull;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultSubject<T> extends AbstractPublisher<T> {
    /**
     * EMPTY_SUBSCRIBERS and TERMINATED are both empty arrays but distinct instances. The code
     * compares them by identity, so TERMINATED marks the end even though it holds no subscribers.
     */
    public static final ResultSubscription[] EMPTY_SUBSCRIBERS = new ResultSubscription[0];
    public static final ResultSubscription[] TERMINATED = new ResultSubscription[0];
    /**
     * Starts empty and is only ever replaced, never changed in place, by addSubscriber,
     * removeSubscriber and the two terminal methods.
     */
    public final AtomicReference<ResultSubscription<T>[]> subscribers = new AtomicReference<>(EMPTY_SUBSCRIBERS);
    public Throwable error;
    public T value;

    @CheckReturnValue
    @NonNull
    public static <T> ResultSubject<T> create() {
        return new ResultSubject<>();
    }

    @Override
    public void onError(Throwable th) {
        io.reactivex.rxjava3.internal.util.ExceptionHelper.nullCheck(th, "onError called with a null Throwable.");
        // A terminal signal after termination goes to the global RxJava error handler instead of
        // to subscribers.
        if (this.subscribers.get() == TERMINATED) {
            RxJavaPlugins.onError(th);
            return;
        }
        // The stored value is cleared so that nothing keeps the last value after a failure.
        this.value = null;
        this.error = th;
        // getAndSet returns exactly the subscribers present at termination. Any that arrive later
        // see TERMINATED and take the late path in subscribeActual.
        for (ResultSubscription resultSubscription : this.subscribers.getAndSet(TERMINATED)) {
            resultSubscription.signalError(th);
        }
    }

    @Override
    public void onComplete() {
        // Completing twice, or completing after an error, does nothing.
        if (this.subscribers.get() == TERMINATED) {
            return;
        }
        T t = this.value;
        ResultSubscription[] andSet = this.subscribers.getAndSet(TERMINATED);
        // Example: onNext(1), onNext(2), then onComplete gives every subscriber 2. With no onNext,
        // they receive a plain completion.
        if (t == null) {
            for (ResultSubscription resultSubscription : andSet) {
                resultSubscription.signalComplete();
            }
            return;
        }
        for (ResultSubscription resultSubscription2 : andSet) {
            resultSubscription2.complete(t);
        }
    }

    @Override
    public void onSubscribe(RefreshableState refreshableState) {
        // The upstream handle is acted on only after termination. Before that, this call does
        // nothing.
        if (this.subscribers.get() == TERMINATED) {
            refreshableState.refresh();
        }
    }

    @Override
    public void onNext(T t) {
        io.reactivex.rxjava3.internal.util.ExceptionHelper.nullCheck(t, "onNext called with a null value.");
        // Values that arrive after termination are dropped.
        if (this.subscribers.get() == TERMINATED) {
            return;
        }
        // Only the latest value is kept. Earlier values are overwritten and never delivered.
        this.value = t;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        ResultSubscription<T> resultSubscription = new ResultSubscription<>(observer, this);
        // onSubscribe is called first, so the observer can dispose before it is added to the
        // array.
        observer.onSubscribe(resultSubscription);
        if (addSubscriber(resultSubscription)) {
            // If the observer disposed during onSubscribe, its dispose may have run before it was
            // in the array, so it is removed again here.
            if (resultSubscription.isDisposed()) {
                removeSubscriber(resultSubscription);
                return;
            }
            return;
        }
        // The subject has already terminated. A stored error takes precedence over a stored value.
        Throwable th = this.error;
        if (th != null) {
            observer.onError(th);
            return;
        }
        T t = this.value;
        if (t != null) {
            resultSubscription.complete(t);
        } else {
            resultSubscription.signalComplete();
        }
    }

    /**
     * Returns false once terminated, so the caller delivers the stored outcome itself.
     */
    public boolean addSubscriber(ResultSubscription<T> resultSubscription) {
        ResultSubscription[] resultSubscriptionArr;
        ResultSubscription[] resultSubscriptionArr2;
        do {
            resultSubscriptionArr = (ResultSubscription[]) this.subscribers.get();
            if (resultSubscriptionArr == TERMINATED) {
                return false;
            }
            int length = resultSubscriptionArr.length;
            resultSubscriptionArr2 = new ResultSubscription[length + 1];
            System.arraycopy(resultSubscriptionArr, 0, resultSubscriptionArr2, 0, length);
            resultSubscriptionArr2[length] = resultSubscription;
        } while (!this.subscribers.compareAndSet(resultSubscriptionArr, resultSubscriptionArr2));
        return true;
    }

    public void removeSubscriber(ResultSubscription<T> resultSubscription) {
        ResultSubscription[] resultSubscriptionArr;
        ResultSubscription[] resultSubscriptionArr2;
        do {
            resultSubscriptionArr = (ResultSubscription[]) this.subscribers.get();
            int length = resultSubscriptionArr.length;
            // Covers both an empty array and TERMINATED, which also has length 0, so a terminated
            // subject is never modified.
            if (length == 0) {
                return;
            }
            int i = -1;
            int i2 = 0;
            while (true) {
                if (i2 >= length) {
                    break;
                } else if (resultSubscriptionArr[i2] == resultSubscription) {
                    i = i2;
                    break;
                } else {
                    i2++;
                }
            }
            // The subscriber is not present, for example because it was already removed, so the
            // array stays unchanged.
            if (i < 0) {
                return;
            }
            // Removing the last subscriber reuses EMPTY_SUBSCRIBERS. It must never become
            // TERMINATED, or the subject would look finished.
            if (length == 1) {
                resultSubscriptionArr2 = EMPTY_SUBSCRIBERS;
            } else {
                ResultSubscription[] resultSubscriptionArr3 = new ResultSubscription[length - 1];
                System.arraycopy(resultSubscriptionArr, 0, resultSubscriptionArr3, 0, i);
                // Example: removing index 1 from [a, b, c] copies a, then copies c into slot 1,
                // giving [a, c].
                System.arraycopy(resultSubscriptionArr, i + 1, resultSubscriptionArr3, i, (length - i) - 1);
                resultSubscriptionArr2 = resultSubscriptionArr3;
            }
        } while (!this.subscribers.compareAndSet(resultSubscriptionArr, resultSubscriptionArr2));
    }

    /**
     * Per-subscriber handle that delivers the outcome unless it has been disposed, and unlinks
     * itself from the parent when disposed.
     */
    public static final class ResultSubscription<T> extends SingleItemSubscription<T> {
        public final ResultSubject<T> parent;

        public ResultSubscription(Observer<? super T> observer, ResultSubject<T> resultSubject) {
            super(observer);
            this.parent = resultSubject;
        }

        public void signalError(Throwable th) {
            // An error for a disposed subscriber goes to the global handler rather than being
            // lost.
            if (isDisposed()) {
                RxJavaPlugins.onError(th);
            } else {
                this.downstream.onError(th);
            }
        }

        public void signalComplete() {
            if (!isDisposed()) {
                this.downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            // The subscriber is removed only when tryCancel succeeds, so repeated dispose calls
            // perform at most one removal.
            if (super.tryCancel()) {
                this.parent.removeSubscriber(this);
            }
        }
    }
}
