/*
 * Operator that passes on only the source item at a zero-based index. ElementAtObserver counts
 * items and calls refresh on upstream once the target item arrives. If the source completes first,
 * downstream completes with no item. Errors pass through unless the observer is already done.
 * toObservable wraps an ElementAtOperator built with a null default and false as its last
 * argument.
 */
package unnamed;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableConverter;

/**
 * Emits only the item at the given zero-based index of the source.
 *
 * @param <T> the value type of the source observable
 */

public final class ObservableElementAt<T> extends ObservableBase<T> implements ObservableConverter<T> {
    public final ObservableSource<T> source;
    public final long index;

    public ObservableElementAt(ObservableSource<T> source, long index) {
        this.source = source;
        this.index = index;
    }

    @Override
    public Observable<T> toObservable() {
        return RxPlugins.onAssembly(new ElementAtOperator<>(source, index, null, false));
    }

    @Override
    public void subscribeActual(ResultObserver2<? super T> t) {
        source.subscribe(new ElementAtObserver<T>(t, index));
    }

    public static final class ElementAtObserver<T> implements Observer<T>, RefreshableState {
        public final ResultObserver2<? super T> downstream;
        public final long targetIndex;

        public RefreshableState upstream;

        /**
         * Number of items seen before the current one, starting at zero.
         */
        public long counter;

        public boolean done;

        public ElementAtObserver(ResultObserver2<? super T> actual, long index) {
            this.downstream = actual;
            this.targetIndex = index;
        }

        @Override
        public void onSubscribe(RefreshableState d) {
            if (DisposableHelper.validate(upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            long c = counter;

            // Example: with index 2, items 0 and 1 only raise the counter; the third item
            // refreshes upstream before it is emitted, so later items are never counted.
            if (c == targetIndex) {
                done = true;
                upstream.refresh();
                downstream.onNext(t);
                return;
            }

            counter = c + 1;
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // An error that arrives after done cannot reach downstream, so it goes to the
                // global RxJava error handler instead.
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            // Reached without an emitted item only when the source had fewer than index plus one
            // items.
            if (!done) {
                done = true;
                downstream.onComplete();
            }
        }

        @Override
        public void refresh() {
            upstream.refresh();
        }

        @Override
        public boolean isReady() {
            return upstream.isReady();
        }
    }
}
