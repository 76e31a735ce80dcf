package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Flowable;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Creates {@link LiveData} instances from Flowables.
 */
public final class LiveDataFactory {

    /**
     * Creates a {@code LiveData} from a {@code Flowable}.
     *
     * @param flowable a non-null {@code Flowable}
     * @param <T>      the type of items emitted by the {@code Flowable} and observed
     * @return a non-null {@code LiveData} that will mirror the source Flowable
     */
    @NonNull
    public static <T> LiveData<T> toLiveData(@NonNull final Flowable<T> flowable) {
        return new FlowableLiveData<>(flowable);
    }

    public static class FlowableLiveData<T> extends LiveData<T> {

        public final Flowable<T> source;
        public final AtomicReference<LiveDataSubscriber> subscriber;

        public FlowableLiveData(@NonNull final Flowable<T> source) {
            this.source = source;
            subscriber = new AtomicReference<>();
        }

        // Subscribes to the source when the LiveData becomes active.
        @Override
        public void onActive() {
            super.onActive();
            LiveDataSubscriber subscriber = new LiveDataSubscriber();
            this.subscriber.set(subscriber);
            source.subscribe(subscriber);
        }

        // Cancels the subscription when the LiveData becomes inactive.
        @Override
        public void onInactive() {
            super.onInactive();
            LiveDataSubscriber subscriber = this.subscriber.getAndSet(null);
            if (subscriber != null) {
                subscriber.cancelSubscription();
            }
        }

        public final class LiveDataSubscriber extends AtomicReference<Subscription> implements Subscriber<T> {

            @Override
            public void onSubscribe(Subscription s) {
                if (compareAndSet(null, s)) {
                    // Requests an unbounded number of items, so the source is never held back by
                    // demand.
                    s.request(Long.MAX_VALUE);
                } else {
                    // A second subscription given to the same subscriber is cancelled so that only
                    // the first one is kept.
                    s.cancel();
                }
            }

            @Override
            public void onNext(T t) {
                FlowableLiveData.this.postValue(t);
            }

            @Override
            public void onError(final Throwable t) {
                // Clears the reference only if it is still this subscriber, so a newer
                // subscription is left alone.
                subscriber.compareAndSet(this, null);
                // The error is rethrown on the executor so that it crashes there, instead of being
                // passed on as a value.
                TaskExecutor2.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        throw new RuntimeException("LiveData does not handle errors."
                                + " Errors from publishers should be handled upstream and propagated as state", t);
                    }
                });
            }

            @Override
            public void onComplete() {
                subscriber.compareAndSet(this, null);
            }

            public void cancelSubscription() {
                Subscription s = get();
                if (s != null) {
                    s.cancel();
                }
            }
        }
    }
}
