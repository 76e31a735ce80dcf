/*
 * Operator that subscribes to its source on a given scheduler. The downstream observer receives
 * its disposable first, then a task scheduled on Scheduler2 subscribes the source to the parent
 * observer, which forwards each signal unchanged. The parent keeps the scheduled task in itself
 * and the source's disposable in upstream, so disposing it cancels both.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.disposables.Disposable;

public final class SubscribeOnOperator3<T> extends BaseObservable<T, T> {
    
    public final Scheduler2 scheduler;

    public SubscribeOnOperator3(ObservableSource<T> source, Scheduler2 scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        SubscribeOnObserver<T> parent = new SubscribeOnObserver<T>(observer);

        // Called before scheduling so the downstream holds a handle it can dispose even before the
        // source is subscribed.
        observer.onSubscribe(parent);

        Disposable f = scheduler.scheduleNow(new SubscribeTask(parent));
        
        // Stores the task handle in the parent so that dispose can cancel a subscription that has
        // not run yet.
        parent.replace(f);
    }
    
    public final class SubscribeTask implements Runnable {
        public final SubscribeOnObserver<T> parent;
        
        public SubscribeTask(SubscribeOnObserver<T> parent) {
            this.parent = parent;
        }

        @Override
        public void run() {
            source.subscribe(parent);
        }
        
    }
    
    public static final class SubscribeOnObserver<T> extends AtomicReference<Disposable>
    implements Observer<T>, RefreshableState {

        public final Observer<? super T> downstream;

        public final AtomicReference<Disposable> upstream;
        
        public SubscribeOnObserver(Observer<? super T> downstream) {
            this.downstream = downstream;
            this.upstream = new AtomicReference<>();
        }

        @Override
        public void onSubscribe(RefreshableState disposable) {
            DisposableHelper.replace(upstream, disposable);
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(upstream);
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            // Reports the state of the scheduled-task reference, not of upstream.
            return DisposableHelper.isDisposed(get());
        }

        public void replace(Disposable f) {
            DisposableHelper.replace(this, f);
        }
    }
}
