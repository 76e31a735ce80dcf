/*
 * Combines several Single sources into one result. It subscribes to each source, stores each
 * success at that source's index, and applies the zipper to the full array once every source has
 * succeeded. ZipCoordinator's counter starts at the source count and goes down by one per success.
 * An error or a dispose sets the counter to zero, after which later errors go to RxJavaPlugins. A
 * lone source skips the coordinator.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

public final class SingleZip<T, R> extends Single<R> {
    public final SingleOnSubscribe[] sources;
    public final Zipper<? super Object[], ? extends R> zipper;

    public SingleZip(SingleOnSubscribe[] sources, Zipper zipper) {
        this.sources = sources;
        this.zipper = zipper;
    }

    @Override // unnamed.Single
    public void subscribeActual(SingleObserver<? super R> singleObserver) {
        SingleOnSubscribe[] sources = this.sources;
        int length = sources.length;
        // With one source, ZipMapper simply wraps its value as a one-element array before calling
        // the zipper.
        if (length == 1) {
            sources[0].subscribe(new MappingSingle.MapObserver(singleObserver, new ZipMapper()));
            return;
        }
        ZipCoordinator zipCoordinator = new ZipCoordinator(singleObserver, length, this.zipper);
        // The coordinator is handed downstream before any source is subscribed, so the downstream
        // can dispose partway through the loop, which is checked before each subscription.
        singleObserver.onSubscribe(zipCoordinator);
        for (int i = 0; i < length; i++) {
            if (zipCoordinator.isDisposed()) {
                return;
            }
            SingleOnSubscribe source = sources[i];
            if (source == null) {
                // A null source fails the whole zip; innerError disposes the observers of sources
                // that were already subscribed.
                zipCoordinator.innerError(new NullPointerException("One of the sources is null"), i);
                return;
            }
            source.subscribe(zipCoordinator.observers[i]);
        }
    }

    public final class ZipMapper implements Zipper<T, R> {
        @Override // unnamed.Zipper
        public R apply(T t) throws Throwable {
            R r = SingleZip.this.zipper.apply(new Object[]{t});
            Objects.requireNonNull(r, "The zipper returned a null value");
            return r;
        }
    }

    public static final class ZipCoordinator<T, R> extends AtomicInteger implements RefreshableState {
        public final SingleObserver<? super R> downstream;
        public final ZipInnerObserver[] observers;
        public final Zipper<? super Object[], ? extends R> zipper;
        public final Object[] values;

        public ZipCoordinator(SingleObserver<? super R> downstream, int count, Zipper<? super Object[], ? extends R> zipper) {
            // The counter holds the successes still needed: with 3 sources it starts at 3, and the
            // zipper runs when the third success takes it to 0.
            super(count);
            this.downstream = downstream;
            this.zipper = zipper;
            ZipInnerObserver[] innerObservers = new ZipInnerObserver[count];
            for (int index = 0; index < count; index++) {
                innerObservers[index] = new ZipInnerObserver<>(this, index);
            }
            this.observers = innerObservers;
            this.values = new Object[count];
        }

        @Override // unnamed.RefreshableState
        public void refresh() {
            // getAndSet(0) ensures that only the first of a dispose or an error disposes the inner
            // observers.
            if (getAndSet(0) > 0) {
                for (ZipInnerObserver zipInnerObserver : this.observers) {
                    zipInnerObserver.dispose();
                }
            }
        }

        @Override // unnamed.RefreshableState
        public boolean isDisposed() {
            // A value of zero or less covers both a finished zip and a disposed one.
            return get() <= 0;
        }

        /**
         * Disposes every inner observer except the one at index, which has already sent its error.
         */
        public void cancelRemaining(int index) {
            ZipInnerObserver[] innerObservers = this.observers;
            int length = innerObservers.length;
            for (int i = 0; i < index; i++) {
                innerObservers[i].dispose();
            }
            int next = index + 1;
            while (next < length) {
                innerObservers[next].dispose();
                next++;
            }
        }

        public void innerError(Throwable error, int index) {
            // Only the first terminal error reaches downstream; errors that arrive after disposal
            // or after another error go to RxJavaPlugins.onError.
            if (getAndSet(0) > 0) {
                cancelRemaining(index);
                this.downstream.onError(error);
            } else {
                RxJavaPlugins.onError(error);
            }
        }

        public void innerSuccess(T value, int index) {
            // The value is stored before the atomic decrement, so the thread that reaches zero
            // sees every slot filled.
            this.values[index] = value;
            if (decrementAndGet() == 0) {
                R result;
                try {
                    result = this.zipper.apply(this.values);
                    Objects.requireNonNull(result, "The zipper returned a null value");
                } catch (Throwable error) {
                    // Fatal errors are rethrown; any other failure of the zipper becomes onError.
                    Exceptions.throwIfFatal(error);
                    this.downstream.onError(error);
                    return;
                }
                this.downstream.onSuccess(result);
            }
        }
    }

    /**
     * The AtomicReference holds this observer's upstream disposable so that the coordinator can
     * dispose it.
     */
    public static final class ZipInnerObserver<T> extends AtomicReference<RefreshableState> implements SingleObserver<T> {
        public final int index;
        public final ZipCoordinator<T, ?> parent;

        public ZipInnerObserver(ZipCoordinator<T, ?> parent, int index) {
            this.parent = parent;
            this.index = index;
        }

        @Override // unnamed.SingleObserver
        public void onSubscribe(RefreshableState refreshableState) {
            DisposableHelper.setOnce(this, refreshableState);
        }

        @Override // unnamed.SingleObserver
        public void onError(Throwable error) {
            this.parent.innerError(error, this.index);
        }

        @Override // unnamed.SingleObserver
        public void onSuccess(T t) {
            this.parent.innerSuccess(t, this.index);
        }

        public void dispose() {
            DisposableHelper.dispose(this);
        }
    }
}
