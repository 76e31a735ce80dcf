/*
 * Observable operator that turns upstream errors accepted by the predicate into a normal
 * completion and passes other errors on unchanged. Values and completion pass straight through. If
 * the predicate itself throws, the downstream instead gets a CompositeException holding the
 * original error first and the predicate's error second.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.exceptions.CompositeException;

public final class ErrorCompleteOperator<T> extends AbstractObservableWithUpstream<T, T> {
    public final ThrowingPredicate<? super Throwable> predicate;

    public ErrorCompleteOperator(ObservableSource<T> source, ThrowingPredicate<? super Throwable> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer<? super T> t) {
        ErrorCompleteObserver<T> parent = new ErrorCompleteObserver<>(t, this.predicate);
        this.source.subscribe(parent);
    }

    public static final class ErrorCompleteObserver<T> implements Observer<T>, RefreshableState {
        public final Observer<? super T> downstream;
        public final ThrowingPredicate<? super Throwable> predicate;
        public RefreshableState upstream;

        public ErrorCompleteObserver(Observer<? super T> actual, ThrowingPredicate<? super Throwable> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        public void onSubscribe(RefreshableState d) {
            // Only the first valid upstream is kept. After that, this observer passes itself
            // downstream so that cancellation goes through refresh().
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }

        }

        public boolean isReady() {
            return this.upstream.isReady();
        }

        public void onNext(T t) {
            this.downstream.onNext(t);
        }

        public void onError(Throwable t) {
            boolean b;
            try {
                // The predicate runs on the calling thread for each error.
                b = this.predicate.test(t);
            } catch (Throwable ex) {
                // Fatal throwables, as RxJava classifies them, are rethrown here rather than
                // reported downstream.
                Exceptions.throwIfFatal(ex);
                this.downstream.onError(new CompositeException(t, ex));
                return;
            }

            // If the predicate returns true for an error, the downstream sees onComplete and never
            // sees the error. If it returns false, the same error instance is forwarded.
            if (b) {
                this.downstream.onComplete();
            } else {
                this.downstream.onError(t);
            }

        }

        public void onComplete() {
            this.downstream.onComplete();
        }

        public void refresh() {
            this.upstream.refresh();
        }
    }
}
