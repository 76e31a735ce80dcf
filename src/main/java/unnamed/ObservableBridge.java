/*
 * Adapts a FlowSource into an ActionHandler that reports only completion or error. Each
 * subscription wraps the downstream ActionContext in a SubscriberAdapter. The adapter requests
 * unbounded items, discards each one and forwards only the terminal signals. The downstream can
 * cancel through refresh.
 */
package unnamed;

public final class ObservableBridge<T> extends ActionHandler
{
    public final FlowSource<T> source;
    
    public ObservableBridge(final FlowSource<T> source) {
        this.source = source;
    }
    
    @Override
    public void subscribeActual(final ActionContext actionContext) {
        this.source.subscribe(new SubscriberAdapter<>(actionContext));
    }
    
    public static final class SubscriberAdapter<T> implements ReactiveSubscriber<T>, RefreshableState
    {
        public DemandControl subscription;
        public final ActionContext downstream;
        
        public SubscriberAdapter(final ActionContext downstream) {
            this.downstream = downstream;
        }
        
        @Override
        public void onError(final Throwable t) {
            this.downstream.onError(t);
        }
        
        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }
        
        /**
         * Items are intentionally dropped; only onComplete and onError reach the downstream.
         */
        @Override
        public void onNext(final T t) {
        }
        
        @Override
        public void onSubscribe(final DemandControl demandControl) {
            // validate rejects the subscription if one is already held. The downstream receives
            // this adapter as its handle before demand is requested, so it can cancel from the
            // start. Long.MAX_VALUE asks for unbounded items.
            if (SubscriptionStates.validate(this.subscription, demandControl)) {
                this.subscription = demandControl;
                this.downstream.onSubscribe(this);
                demandControl.request(Long.MAX_VALUE);
            }
        }
        
        /**
         * True only after refresh has cancelled the subscription.
         */
        @Override
        public boolean isReady() {
            return this.subscription == SubscriptionStates.CANCELLED;
        }
        
        /**
         * Cancels upstream and then marks the subscription as cancelled. It needs onSubscribe to
         * have run first, or subscription is still null.
         */
        @Override
        public void refresh() {
            this.subscription.cancel();
            this.subscription = SubscriptionStates.CANCELLED;
        }
    }
}
