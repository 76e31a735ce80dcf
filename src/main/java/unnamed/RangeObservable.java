/*
 * Emits count consecutive ints beginning at start, then completes. Each subscriber gets its own
 * RangeDisposable. It either pushes the values in a loop or, if the downstream asked for fusion
 * mode 1, lets the downstream pull them through poll. The inherited counter is 0 while active and
 * 1 once disposed, cleared or finished.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.annotations.Nullable;

public final class RangeObservable extends Observable<Integer> {
    public final long end;

    public final int start;

    /**
     * Construct a range by a start index and count of values to emit.
     *
     * @param start the starting value
     * @param count the total number of integers to send to subscribers
     *              (incremented each time)
     */
    public RangeObservable(int start, int count) {
        this.start = start;
        // Computed as a long so start plus count cannot overflow; for start 2147483647 and count
        // 1, end is 2147483648 and the single value 2147483647 is emitted.
        this.end = (long) start + count;
    }

    @Override
    public void subscribeActual(Observer<? super Integer> observer) {
        RangeDisposable parent = new RangeDisposable(observer, start, end);

        observer.onSubscribe(parent);

        // run follows onSubscribe so the downstream can request fusion or dispose before any value
        // is pushed.
        parent.run();
    }

    public static final class RangeDisposable extends NonOfferableCounter<Integer> {

        public final Observer<? super Integer> downstream;

        public final long end;

        public long index;

        public boolean fusionEnabled;

        public RangeDisposable(Observer<? super Integer> actual, long start, long end) {
            this.downstream = actual;
            this.index = start;
            this.end = end;
        }

        @Override
        public void clear() {
            index = end;
            lazySet(1);
        }

        @Override
        public boolean isDisposed() {
            return get() != 0;
        }

        @Override
        public void dispose() {
            set(1);
        }

        @SuppressWarnings("unchecked")
        @Nullable
        @Override
        public Integer poll() {
            long i = index;
            if (i != end) {
                index = i + 1;
                return (int) i;
            }
            lazySet(1);
            return null;
        }

        @Override
        public boolean isEmpty() {
            return index == end;
        }

        @Override
        public int requestFusion(int mode) {
            if ((mode & 1) != 0) {
                fusionEnabled = true;
                return 1;
            }
            return 0;
        }

        public void run() {
            if (fusionEnabled) {
                return;
            }

            Observer<? super Integer> a = downstream;
            long e = end;

            // The counter is rechecked each step so a dispose from inside onNext stops emission;
            // for start 3 and count 2 the loop emits 3 and 4.
            for (long i = index; i != e && get() == 0; i++) {
                a.onNext((int) i);
            }
            // Completion is skipped if the range was disposed during the loop.
            if (get() == 0) {
                lazySet(1);
                a.onComplete();
            }
        }
    }
}
