/*
 * Gathers every item from an upstream source into one collection and emits that collection once,
 * when the upstream completes. subscribeActual asks the supplier for a fresh collection for each
 * subscriber, then subscribes a CollectObserver that owns it. The observer adds items in onNext
 * and emits the filled collection in onComplete. On error it drops the collection and passes the
 * error on.
 */
package unnamed;

import java.util.Collection;

public final class CollectOperator<T, U extends Collection<? super T>> extends UpstreamOperator<T, U> {
   public final Supplier<U> collectionSupplier;

   public CollectOperator(ObservableSource<T> source, Supplier<U> collectionSupplier) {
      super(source);
      this.collectionSupplier = collectionSupplier;
   }

   @Override
   public void subscribeActual(Observer<? super U> observer) {
      U collection;
      try {
         // The supplier runs once per subscription, so subscribers never share a collection. If it
         // throws or returns null, the error goes to the observer and the source is not
         // subscribed.
         collection = io.reactivex.rxjava3.internal.util.ExceptionHelper.nullCheck(this.collectionSupplier.get(), "The collectionSupplier returned a null Collection.");
      } catch (Throwable e) {
         Exceptions.b(e);
         ActionUtils.error(e, observer);
         return;
      }
      // The observer takes ownership of the new collection. From here on it is filled only by this
      // subscription's items.
      source.subscribe(new CollectOperator.CollectObserver<>(observer, collection));
   }

   public static final class CollectObserver<T, U extends Collection<? super T>> implements Observer<T>, RefreshableState {
      public RefreshableState upstream;
      public final Observer<? super U> downstream;
      public U collection;

      public CollectObserver(Observer<? super U> downstream, U collection) {
         this.downstream = downstream;
         this.collection = collection;
      }

      @Override
      public boolean isReady() {
         return this.upstream.isReady();
      }

      @Override
      public void onComplete() {
         // The field is cleared before emitting, so this observer stops holding the collection
         // once it has been handed downstream.
         U collection = this.collection;
         this.collection = null;
         // A source that completes with no items still yields one empty collection before
         // completion.
         this.downstream.onNext(collection);
         this.downstream.onComplete();
      }

      @Override
      public void onError(Throwable e) {
         // On error the partly filled collection is discarded and is never emitted.
         this.collection = null;
         this.downstream.onError(e);
      }

      @Override
      public void onNext(T t) {
         this.collection.add(t);
      }

      @Override
      public void onSubscribe(RefreshableState s) {
         // The upstream is stored and this observer is announced downstream only when validate
         // accepts the subscription.
         if (DisposableHelper.validate(this.upstream, s)) {
            this.upstream = s;
            this.downstream.onSubscribe(this);
         }
      }

      @Override
      public void refresh() {
         this.upstream.refresh();
      }
   }
}
