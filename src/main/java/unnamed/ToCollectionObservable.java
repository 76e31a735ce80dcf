/*
 * A Single that subscribes to an ObservableSource, adds every item to a collection made for that
 * subscription, and emits the whole collection on completion or passes on the error.
 * subscribeActual builds the collection from collectionSupplier, an ArrayList sized by the
 * capacity hint. It then subscribes a CollectionSubscriber, which after a valid onSubscribe passes
 * itself downstream as the Disposable. fuseToObservable offers the same collecting step as an
 * Observable through ObservableToList.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.Exceptions;
import java.util.Collection;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

public final class ToCollectionObservable<T, U extends Collection<? super T>> extends Single<U> implements FuseToObservable<U> {

    public final ObservableSource<T> source;

    public final Supplier<U> collectionSupplier;

    public ToCollectionObservable(ObservableSource<T> source, int defaultCapacityHint) {
        this.source = source;
        this.collectionSupplier = Functions.createArrayList(defaultCapacityHint);
    }

    @Override
    public void subscribeActual(SingleObserver<? super U> s) {
        U coll;
        try {
            // If the supplier throws or returns null, the error goes to the observer through
            // EmptyDisposable.error, and the source is not subscribed. throwIfFatal rethrows fatal
            // errors first.
            coll = ObjectHelper.requireNonNull(collectionSupplier.get(), "The collectionSupplier returned a null Collection.");
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            EmptyDisposable.error(e, s);
            return;
        }

        // Each subscription gets its own collection, so subscribing again starts from an empty
        // one.
        source.subscribe(new CollectionSubscriber<T, U>(s, coll));
    }

    @Override
    public Observable<U> fuseToObservable() {
        return RxJavaPlugins.onAssembly(new ObservableToList<T, U>(source, collectionSupplier));
    }

    public static final class CollectionSubscriber<T, U extends Collection<? super T>>
            implements Observer<T>, Disposable {

        public final SingleObserver<? super U> downstream;
        public Disposable upstream;

        /**
         * Set to null on onError and onComplete so the subscriber stops holding the items after
         * the terminal event.
         */
        public U collection;

        public CollectionSubscriber(SingleObserver<? super U> actual, U collection) {
            this.downstream = actual;
            this.collection = collection;

        }

        @Override
        public void onNext(T t) {
            collection.add(t);
        }

        @Override
        public void dispose() {
            // dispose and isDisposed forward to upstream, which is set only in onSubscribe.
            upstream.dispose();
        }

        @Override
        public void onError(Throwable t) {
            collection = null;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            // Copied to a local first so the same collection reaches onSuccess after the field is
            // cleared.
            U c = collection;
            collection = null;
            downstream.onSuccess(c);
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onSubscribe(RefreshableState d) {
            // validate accepts d only while no upstream is stored yet. Only then is it kept and
            // this subscriber passed to downstream.onSubscribe.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);

            }
        }
    }
}
