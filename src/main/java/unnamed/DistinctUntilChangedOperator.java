/*
 * Filters an observable so that an item is dropped when its selected key equals the key of the
 * item just before it, according to the comparer. Each subscriber gets its own DistinctObserver,
 * which keeps the last key per subscription. Items flow through onNext in normal mode. In fused
 * mode, onNext only forwards, and the filtering runs inside poll as the downstream drains the
 * queue.
 */
package unnamed;

import io.reactivex.rxjava3.annotations.Nullable;
import io.reactivex.rxjava3.core.ObservableOperator;

public final class DistinctUntilChangedOperator<T, K> extends ObservableOperator<T, T> {

    /**
     * Stores the key selector and comparer for reuse; the upstream source is kept by the
     * superclass.
     */
    public DistinctUntilChangedOperator(ObservableSource<T> source, KeySelector<? super T, K> keySelector, EqualityComparer<? super K, ? super K> comparer) {
        super(source);
        this.keySelector = keySelector;
        this.comparer = comparer;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // A fresh observer per subscription means lastKey and hasLastKey are never shared between
        // subscribers.
        source.subscribe(new DistinctObserver<>(observer, keySelector, comparer));
    }

    public final KeySelector<? super T, K> keySelector;
    public final EqualityComparer<? super K, ? super K> comparer;

    public static final class DistinctObserver<T, K> extends BasicFuseableObserver<T, T> {


        public DistinctObserver(Observer<? super T> actual, KeySelector<? super T, K> keySelector, EqualityComparer<? super K, ? super K> comparer) {
            super(actual);
            this.keySelector = keySelector;
            this.comparer = comparer;
        }

        @Override
        public void onNext(T t) {
            // Items arriving after done is set are ignored.
            if (done) {
                return;
            }

            // a fused downstream does the filtering in poll()
            if (fusionMode != 0) {
                downstream.onNext(t);
                return;
            }

            K key;

            try {
                key = keySelector.select(t);

                boolean equal;

                // The first item always passes. For keys A, A, B, A, the first, third and fourth
                // items are emitted.
                if (hasLastKey) {
                    equal = comparer.equal(lastKey, key);
                } else {
                    hasLastKey = true;
                    equal = false;
                }

                // lastKey is updated even for a dropped item, so each item is compared with its
                // immediate predecessor, not with the last emitted one.
                lastKey = key;

                if (equal) {
                    return;
                }
            } catch (Throwable ex) {
                // A throw from the selector or comparer goes to fail, and the item is not
                // forwarded.
                fail(ex);
                return;
            }

            downstream.onNext(t);
        }

        @Override
        public int requestFusion(int requested) {
            return transitiveBoundaryFusion(requested);
        }

        public final KeySelector<? super T, K> keySelector;
        public final EqualityComparer<? super K, ? super K> comparer;
        public K lastKey;
        public boolean hasLastKey;

        
        @Nullable
        @Override
        public T poll() throws Throwable {
            // Loops until it finds an item that differs from its predecessor, or until the queue
            // is empty; returning null means no item is available right now.
            for (;;) {
                T v = queue.poll();
                if (v == null) {
                    return null;
                }

                // Selector or comparer exceptions propagate to the poll caller, since poll is
                // declared to throw Throwable.
                K key = keySelector.select(v);

                if (!hasLastKey) {
                    hasLastKey = true;
                    lastKey = key;
                    return v;
                }

                if (!comparer.equal(lastKey, key)) {
                    lastKey = key;
                    return v;
                }

                // A duplicate still moves lastKey forward, matching the onNext path, and the loop
                // continues with the next queued item.
                lastKey = key;
            }
        }


    }
}
