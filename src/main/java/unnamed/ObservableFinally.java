/*
 * Wraps a source so that an action runs after the stream ends by error or completion, or after it
 * is disposed. FinallyObserver sits between source and downstream and forwards each signal. A
 * compare-and-set of its inherited counter from 0 to 1 ensures the action runs at most once even
 * when several of these paths fire. When the upstream grants fusion mode 1, the action also runs
 * on the poll that returns null.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.annotations.Nullable;

public final class ObservableFinally<T> extends UpstreamObservable<T, T> {

    public final Action onFinally;

    public ObservableFinally(ObservableSource<T> source, Action onFinally) {
        super(source);
        this.onFinally = onFinally;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new FinallyObserver<>(observer, onFinally));
    }

    public static final class FinallyObserver<T> extends NonOfferableCounter<T>
            implements Observer<T> {

        public final Observer<? super T> downstream;

        public final Action onFinally;

        public RefreshableState upstream;

        public FusedQueue<T> queue;

        public boolean outputFused;

        public FinallyObserver(Observer<? super T> actual, Action onFinally) {
            this.downstream = actual;
            this.onFinally = onFinally;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onSubscribe(RefreshableState d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                if (d instanceof FusedQueue) {
                    queue = (FusedQueue<T>) d;
                }

                // Hands itself, not the upstream, to the downstream so dispose, poll and fusion
                // requests pass through this observer.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            // The downstream sees the terminal signal before the action runs.
            downstream.onError(t);
            runFinally();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
            runFinally();
        }

        @Override
        public void dispose() {
            upstream.refresh();
            runFinally();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isReady();
        }

        @Override
        public int requestFusion(int mode) {
            FusedQueue<T> qs = this.queue;
            // Fusion is refused when there is no upstream queue or when mode has bit 4 set;
            // otherwise the upstream's answer is passed back unchanged.
            if (qs != null && (mode & 4) == 0) {
                int m = qs.getPosition(mode);
                if (m != 0) {
                    outputFused = m == 1;
                }
                return m;
            }
            return 0;
        }

        @Override
        public void clear() {
            queue.clear();
        }

        @Override
        public boolean isEmpty() {
            return queue.isEmpty();
        }

        @Nullable
        @Override
        public T poll() throws Throwable {
            T v = queue.poll();
            if (v == null && outputFused) {
                runFinally();
            }
            return v;
        }

        public void runFinally() {
            if (compareAndSet(0, 1)) {
                try {
                    // Errors from the action are not thrown to the caller; throwIfFatal rethrows
                    // fatal ones and the rest go to the RxJava global error handler.
                    this.onFinally.run();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    RxJavaPlugins.onError(ex);
                }
            }
        }
    }
}
