/*
 * Wraps an upstream source so that a given action runs at most once: after downstream has received
 * an error or completion, after a cancel, or when a synchronously fused queue runs dry.
 * subscribeActual picks the conditional subscriber when the downstream supports tryOnNext, and the
 * plain one otherwise. Both subscribers relay signals unchanged and hand themselves downstream as
 * the subscription and as the fused queue, so request, cancel, poll, clear and isEmpty all pass
 * through them. Each guards the action with a compareAndSet from 0 to 1 on its SubscriberBase
 * state.
 */
package unnamed;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.annotations.Nullable;

public final class FlowableDoFinally<T> extends UpstreamObservable<T, T> {

    public final d2 onFinally;

    public FlowableDoFinally(gx2<T> source, d2 onFinally) {
        super(source);
        this.onFinally = onFinally;
    }

    @Override
    public void subscribeActual(Observer2<? super T> s) {
        // The conditional variant keeps tryOnNext, so the downstream's accept-or-skip answer still
        // reaches the source.
        if (s instanceof ConditionalObserver) {
            ConditionalObserver<? super T> cs = (ConditionalObserver<? super T>) s;
            source.s(new DoFinallyConditionalSubscriber<T>(cs, onFinally));
        } else {
            source.s(new DoFinallySubscriber<T>(s, onFinally));
        }
    }

    public static final class DoFinallySubscriber<T>
            extends SubscriberBase<T>
            implements ReactiveSubscriber<T> {

        public final Observer2<? super T> actual;

        public final d2 onFinally;

        /**
         * This is set only in onSubscribe; request and cancel use it without a check and so assume
         * onSubscribe has run.
         */
        public DemandControl upstream;

        /**
         * This is non-null only when the upstream subscription is also a TypedSupplier. poll,
         * clear and isEmpty use it without a check, so they are valid only after getPosition has
         * agreed a fusion mode.
         */
        public TypedSupplier<T> queue;

        /**
         * This is true only after sync mode 1 is agreed. A null from poll then means the source is
         * exhausted, because no onComplete arrives in that mode.
         */
        public boolean outputFused;

        public DoFinallySubscriber(Observer2<? super T> actual, d2 onFinally) {
            this.actual = actual;
            this.onFinally = onFinally;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onSubscribe(DemandControl s) {
            if (DemandControls.validate(this.upstream, s)) {
                this.upstream = s;
                if (s instanceof TypedSupplier) {
                    this.queue = (TypedSupplier<T>)s;
                }

                // Passes this rather than s downstream, so a downstream cancel goes through
                // runFinally as well as to upstream.
                actual.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            actual.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            // The action runs only after downstream has handled the terminal signal.
            actual.onError(t);
            runFinally();
        }

        @Override
        public void onComplete() {
            actual.onComplete();
            runFinally();
        }

        // Fusion is refused when bit 4 is requested; a sync mode (1) runs the action once the queue drains.
        @Override
        public int getPosition(int requestedMode) {
            FusionSource qs = queue;
            if (qs != null && (requestedMode & 4) == 0) {
                int m = qs.getPosition(requestedMode);
                // A zero result leaves outputFused as it was. Any other mode sets it: mode 1 makes
                // it true, while mode 2 makes it false, so in mode 2 a null poll does not run the
                // action and the terminal signal does.
                if (m != 0) {
                    outputFused = m == 1;
                }
                return m;
            }
            return 0;
        }

        @Nullable
        @Override
        public T poll() throws Throwable {
            T v = queue.poll();
            // In sync fusion, draining the queue is the only sign of completion, so the action
            // runs here.
            if (v == null && outputFused) {
                runFinally();
            }
            return v;
        }

        @Override
        public void request(long n) {
            upstream.request(n);
        }

        @Override
        public void cancel() {
            // The upstream is cancelled first. The guard then keeps a later terminal signal from
            // running the action a second time.
            upstream.cancel();
            runFinally();
        }

        @Override
        public void clear() {
            queue.clear();
        }

        @Override
        public boolean isEmpty() {
            return queue.isEmpty();
        }

        public void runFinally() {
            // Only the first caller that moves the state from 0 to 1 runs the action. Later calls
            // from cancel, a terminal signal or a drained poll see 1 and do nothing.
            if (compareAndSet(0, 1)) {
                try {
                    onFinally.run();
                } catch (Throwable ex) {
                    // An exception from the action is not thrown to the caller. It goes to zp2.b
                    // and is then reported through RxJavaPlugins.onError.
                    zp2.b(ex);
                    RxJavaPlugins.onError(ex);
                }
            }
        }
    }

    /**
     * Same flow as DoFinallySubscriber, but for a downstream that also takes tryOnNext.
     */
    public static final class DoFinallyConditionalSubscriber<T>
            extends SubscriberBase<T>
            implements ConditionalObserver<T> {

        public final ConditionalObserver<? super T> actual;

        public final d2 onFinally;

        public DemandControl upstream;

        public TypedSupplier<T> queue;

        public boolean outputFused;

        public DoFinallyConditionalSubscriber(ConditionalObserver<? super T> actual, d2 onFinally) {
            this.actual = actual;
            this.onFinally = onFinally;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onSubscribe(DemandControl s) {
            if (DemandControls.validate(this.upstream, s)) {
                this.upstream = s;
                if (s instanceof TypedSupplier) {
                    this.queue = (TypedSupplier<T>)s;
                }

                actual.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            actual.onNext(t);
        }

        @Override
        public boolean tryOnNext(T t) {
            // Returns the downstream's answer unchanged, so the source's count of accepted items
            // is not altered by this wrapper.
            return actual.tryOnNext(t);
        }

        @Override
        public void onError(Throwable t) {
            actual.onError(t);
            runFinally();
        }

        @Override
        public void onComplete() {
            actual.onComplete();
            runFinally();
        }

        // Fusion is refused when bit 4 is requested; a sync mode (1) runs the action once the queue drains.
        @Override
        public int getPosition(int requestedMode) {
            FusionSource qs = queue;
            if (qs != null && (requestedMode & 4) == 0) {
                int m = qs.getPosition(requestedMode);
                if (m != 0) {
                    outputFused = m == 1;
                }
                return m;
            }
            return 0;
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

        @Override
        public void request(long n) {
            upstream.request(n);
        }

        @Override
        public void cancel() {
            upstream.cancel();
            runFinally();
        }

        @Override
        public void clear() {
            queue.clear();
        }

        @Override
        public boolean isEmpty() {
            return queue.isEmpty();
        }

        public void runFinally() {
            // Uses the same once-only guard as the plain subscriber.
            if (compareAndSet(0, 1)) {
                try {
                    onFinally.run();
                } catch (Throwable ex) {
                    zp2.b(ex);
                    RxJavaPlugins.onError(ex);
                }
            }
        }
    }
}
