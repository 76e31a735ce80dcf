/*
 * Wraps a source so that errors a predicate accepts reach the downstream as completion, while
 * other errors pass through unchanged. subscribeActual hands the source a new subscriber bound to
 * the downstream, and the source then drives it. onSubscribe and onComplete are forwarded as they
 * are, and only onError makes a decision.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.CompositeException;

public final class OnErrorCompleteOperator extends ActionHandler {
    public final ResultCallback17 source;
    public final ThrowingPredicate<? super Throwable> errorPredicate;

    public OnErrorCompleteOperator(ResultCallback17 source, ThrowingPredicate<? super Throwable> errorPredicate) {
        super();
        this.source = source;
        this.errorPredicate = errorPredicate;
    }

    @Override
    public void subscribeActual(ActionContext s) {
        // Each subscription creates its own subscriber, so separate downstreams share no state
        // apart from the predicate.
        source.onResult(new OnErrorCompleteSubscriber(s));
    }

    public final class OnErrorCompleteSubscriber implements ActionContext {
        public final ActionContext downstream;

        public OnErrorCompleteSubscriber(ActionContext s) {
            this.downstream = s;
        }

        @Override
        public void onSubscribe(RefreshableState s) {
            downstream.onSubscribe(s);
        }

        @Override
        public void onError(Throwable e) {
            boolean b;
            try {
                b = errorPredicate.test(e);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                downstream.onError(new CompositeException(e, ex));
                return;
            }
            // Errors accepted by the predicate complete the stream instead.
            if (b) {
                downstream.onComplete();
            } else {
                downstream.onError(e);
            }
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }
}
