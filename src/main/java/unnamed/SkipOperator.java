/*
 * Observable operator that drops the first skip items from its source and passes every later item,
 * along with errors and completion, straight through. Each subscription gets its own
 * SkipSubscriber with a fresh countdown.
 */
package unnamed;

public final class SkipOperator<T> extends UpstreamObservable<T, T> {
    public final long skip;

    /**
     * Also acts as the downstream's handle on the subscription, forwarding isReady and refresh to
     * the upstream.
     */
    public static final class SkipSubscriber<T> implements Observer<T>, RefreshableState {
        public final Observer<? super T> downstream;
        public long remaining;
        public RefreshableState upstream;

        public SkipSubscriber(Observer<? super T> observer, long remaining) {
            this.downstream = observer;
            this.remaining = remaining;
        }

        @Override
        public void onError(Throwable error) {
            this.downstream.onError(error);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onSubscribe(RefreshableState refreshableState) {
            // Stores the upstream and hands itself to the downstream only when
            // DisposableHelper.validate accepts the pair.
            if (DisposableHelper.validate(this.upstream, refreshableState)) {
                this.upstream = refreshableState;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public boolean isReady() {
            return this.upstream.isReady();
        }

        /**
         * Counts remaining down before forwarding anything. With skip 2 and items a, b, c, items a
         * and b only decrement the count to 0, and c is delivered. A skip of 0 passes everything.
         */
        @Override
        public void onNext(T value) {
            long left = this.remaining;
            if (left != 0) {
                this.remaining = left - 1;
            } else {
                this.downstream.onNext(value);
            }
        }

        @Override
        public void refresh() {
            this.upstream.refresh();
        }
    }

    public SkipOperator(ObservableSource<T> observableSource, long skip) {
        super(observableSource);
        this.skip = skip;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new SkipSubscriber<>(observer, this.skip));
    }
}
