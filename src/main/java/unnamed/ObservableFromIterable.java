/*
 * An Observable that emits the elements of an Iterable, taking a fresh iterator for each
 * subscription. subscribeActual confirms there is at least one element before calling onSubscribe;
 * otherwise it completes or errors at once. The IteratorDisposable it hands downstream either
 * drains the iterator itself or, if the observer requested synchronous fusion, lets the observer
 * pull elements through poll. Disposal is a volatile flag checked between elements.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.annotations.Nullable;

import java.util.Iterator;
import java.util.Objects;

public final class ObservableFromIterable<T> extends Observable<T> {

    public final Iterable<? extends T> source;

    public ObservableFromIterable(Iterable<? extends T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        Iterator<? extends T> it;
        boolean b;

        try {
            it = source.iterator();
        } catch (Throwable e) {
            // Fatal errors are rethrown; other errors are reported through EmptyDisposableHelper,
            // since no IteratorDisposable exists yet.
            ExceptionsHelper.throwIfFatal(e);
            EmptyDisposableHelper.error(e, observer);
            return;
        }

        try {
            b = it.hasNext();
        } catch (Throwable e) {
            ExceptionsHelper.throwIfFatal(e);
            EmptyDisposableHelper.error(e, observer);
            return;
        }

        // An empty iterable completes without creating an IteratorDisposable, so drain and poll
        // can rely on a first element existing.
        if (!b) {
            EmptyDisposableHelper.complete(observer);
            return;
        }

        IteratorDisposable<T> d = new IteratorDisposable<>(observer, it);
        observer.onSubscribe(d);

        // onSubscribe may call requestFusion. If it did, the observer pulls via poll and drain
        // must not also run, or elements would be consumed twice.
        if (!d.fusionRequested) {
            d.drain();
        }
    }

    public static final class IteratorDisposable<T> extends ReadOnlyQueue<T> implements RefreshableState {

        public volatile boolean disposed;

        public boolean fusionRequested;

        public boolean cleared;

        public boolean firstPollDone;

        public final Observer<? super T> downstream;

        public final Iterator<? extends T> iterator;

        public IteratorDisposable(Observer<? super T> observer, Iterator<? extends T> iterator) {
            this.downstream = observer;
            this.iterator = iterator;
        }

        /**
         * Each pass starts after hasNext returned true, so next is called first. Disposal is
         * checked before next and again after onNext, so a dispose made inside onNext stops
         * emission.
         */
        public void drain() {
            do {
                if (isDisposed()) {
                    return;
                }
                T v;
                try {
                    v = iterator.next();
                    // A null element becomes onError rather than being passed to onNext.
                    Objects.requireNonNull(v, "The iterator returned a null value");
                } catch (Throwable e) {
                    ExceptionsHelper.throwIfFatal(e);
                    downstream.onError(e);
                    return;
                }
                downstream.onNext(v);

                if (isDisposed()) {
                    return;
                }

                boolean b;
                try {
                    b = iterator.hasNext();
                } catch (Throwable e) {
                    ExceptionsHelper.throwIfFatal(e);
                    downstream.onError(e);
                    return;
                }
                if (!b) {
                    // Completion is suppressed if disposal happened during the last onNext.
                    if (!isDisposed()) {
                        downstream.onComplete();
                    }
                    return;
                }
            } while (true);
        }

        @Override
        public void clear() {
            cleared = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void dispose() {
            disposed = true;
        }

        @Override
        public boolean isEmpty() {
            // Reports only whether clear ran or poll hit the end, not whether the iterator has
            // more elements.
            return cleared;
        }

        // Only synchronous fusion (mode bit 1) is supported.
        @Override
        public int requestFusion(int mode) {
            // Fusion is granted whenever bit 1 is set; for example, a request of 3 returns 1,
            // while a request of 2 returns 0 and leaves drain in charge.
            if ((mode & 1) != 0) {
                fusionRequested = true;
                return 1;
            }
            return 0;
        }

        @Nullable
        @Override
        public T poll() {
            if (cleared) {
                return null;
            }

            // The first poll skips hasNext because subscribeActual already saw it return true.
            // Later polls check it, and at the end they mark the queue cleared and return null.
            if (!firstPollDone) {
                firstPollDone = true;
            } else {
                if (!iterator.hasNext()) {
                    cleared = true;
                    return null;
                }
            }

            // In fused mode a null element throws NullPointerException to the polling observer
            // instead of going through onError.
            T v = iterator.next();
            Objects.requireNonNull(v, "The iterator returned a null value");
            return v;
        }
    }
}
