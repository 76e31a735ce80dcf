/*
 * Downstream gets a single AtomicDisposable up front. It first holds the other source's
 * subscription, then receives the main source's subscription through update once that is made, so
 * disposing downstream reaches whichever was stored last. The first onNext or onComplete from
 * other sets done and subscribes the main source. After that, further completion from other is
 * ignored and a late error goes to RxJavaPlugins. Main-source signals pass straight through to
 * downstream.
 */
package unnamed;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.core.Observable;

/**
 * Subscribes to the source only after the other source emits an item or completes.
 */
public final class DelayedSubscriptionObservable<T, U> extends Observable<T> {

    public final ObservableSource<? extends T> source;

    public final ObservableSource<U> other;

    public DelayedSubscriptionObservable(ObservableSource<? extends T> source, ObservableSource<U> other) {
        this.source = source;
        this.other = other;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        AtomicDisposable serial = new AtomicDisposable();
        // Downstream receives onSubscribe before other is subscribed, because an observer must get
        // it before any other signal.
        observer.onSubscribe(serial);

        OtherObserver parent = new OtherObserver(serial, observer);

        other.subscribe(parent);
    }

    public final class OtherObserver implements Observer<U> {

        public final AtomicDisposable serial;

        public final Observer<? super T> downstream;

        /**
         * Plain field set by the first item, completion or error from other, so it assumes other
         * signals one at a time.
         */
        public boolean done;

        public OtherObserver(AtomicDisposable serial, Observer<? super T> downstream) {
            this.serial = serial;
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(RefreshableState d) {
            serial.update(d);
        }

        @Override
        public void onNext(U value) {
            // The first item counts as the trigger, exactly like completion; other is not disposed
            // here.
            onComplete();
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                // An error arriving after the trigger or after an earlier error goes to the global
                // handler instead of downstream.
                RxJavaPlugins.onError(e);
                return;
            }
            done = true;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;

            // Subscribing only at this point means the main source never starts before other emits
            // or completes.
            source.subscribe(new SourceObserver());
        }

        public final class SourceObserver implements Observer<T> {
            @Override
            public void onSubscribe(RefreshableState d) {
                // Hands the main source's disposable to the shared serial in place of other's.
                serial.update(d);
            }

            @Override
            public void onNext(T value) {
                downstream.onNext(value);
            }

            @Override
            public void onError(Throwable e) {
                downstream.onError(e);
            }

            @Override
            public void onComplete() {
                downstream.onComplete();
            }
        }
    }
}
