/*
 * Wraps a single-value source so that a cleanup action runs before a value or error reaches the
 * downstream observer. subscribeActual wraps each downstream observer in an inner FinallyObserver.
 * That observer passes onSubscribe straight through, and runs the shared action first for onNext
 * and onError.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Single;

public final class DoFinallyObservable<T> extends Single<T> {
    public final SingleOnSubscribe<T> source;
    public final Action finallyAction;

    public DoFinallyObservable(SingleOnSubscribe<T> source, Action finallyAction){
        this.source=source;
        this.finallyAction = finallyAction;
    }

    @Override
    public void subscribeActual(ResultObserver3<? super T> observer) {
        this.source.subscribe(new FinallyObserver(observer));
    }

    public final class FinallyObserver implements ResultObserver3<T> {
        public final ResultObserver3<? super T> downstream;

        public FinallyObserver(ResultObserver3<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(RefreshableState d) {
            this.downstream.onSubscribe(d);
        }

        @Override
        public void onNext(T t) {
            // If the action throws a non-fatal error, the value is dropped and only that error
            // goes downstream; fatal errors are rethrown by throwIfFatal.
            try {
                DoFinallyObservable.this.finallyAction.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                this.downstream.onError(ex);
                return;
            }

            this.downstream.onNext(t);
        }

        @Override
        public void onError(Throwable ex) {
            Throwable ev = ex;

            // When the action also fails, both errors travel together as a CompositeException, the
            // original first, so neither is lost.
            try {
                DoFinallyObservable.this.finallyAction.run();
            } catch (Throwable exc) {
                Exceptions.throwIfFatal(exc);
                ev = new CompositeException(ex, exc);
            }

            this.downstream.onError(ev);
        }

    }
}
