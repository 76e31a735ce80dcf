/*
 * Turns an asynchronous single result into a blocking call. It is a latch of count one that the
 * first onNext, onError or onComplete releases, and it keeps any value or error in public fields.
 * blockingGet waits on the latch, then rethrows a stored error or returns the value, which stays
 * null after a bare onComplete. cancel and onSubscribe share the upstream handle and the volatile
 * flag, so a cancel that arrives before subscription still reaches the upstream.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class BlockingGetSubscriber<T> extends CountDownLatch implements ResultObserver3<T>, ActionContext, ResultObserver2<T> {
    public T value;
    public Throwable error;
    public RefreshableState upstream;
    public volatile boolean cancelled;

    public BlockingGetSubscriber() {
        super(1);
    }

    @Override
    public void onError(Throwable e) {
        this.error = e;
        this.countDown();
    }

    @Override
    public void onComplete() {
        this.countDown();
    }

    @Override
    public void onNext(T value) {
        this.value = value;
        this.countDown();
    }

    @Override
    public void onSubscribe(RefreshableState s) {
        this.upstream = s;
        if(this.cancelled) {
            s.refresh();
        }
    }

    public T blockingGet() {
        if(this.getCount() != 0L) {
            try {
                ThreadUtils2.checkNotMainThread();
                this.await();
            }
            catch(InterruptedException e) {
                this.cancel();
                throw io.reactivex.rxjava3.exceptions.Exceptions.propagate(e);
            }
        }

        Throwable ex = this.error;
        if(ex != null) {
            throw io.reactivex.rxjava3.exceptions.Exceptions.propagate(ex);
        }
        else {
            return this.value;
        }
    }

    public void cancel() {
        this.cancelled = true;
        RefreshableState s = this.upstream;
        if(s != null) {
            s.refresh();
        }

    }
}
