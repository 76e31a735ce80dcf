/*
 * Wraps an upstream source so that items reaching the subscriber while downstream has no
 * outstanding demand go to a drop handler instead of being delivered. The subscriber requests
 * everything from upstream, keeps downstream's requested count in its own AtomicLong value, and
 * lowers it by one per delivered item. Here the flowable itself is the drop handler, and its
 * accept discards the items.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Drops items that arrive while downstream has no outstanding demand.
 */
public final class BackpressureDropFlowable<T> extends UpstreamObservable<T, T>
    implements ThrowingConsumer<T> {
  /**
   * Points at this instance, so dropped items reach the accept method below.
   */
  public final ThrowingConsumer<? super T> selfSubscriber;

  /** Wraps the given upstream. */
  public BackpressureDropFlowable(SourceFlowable<T> upstream) {
    super(upstream);
    this.selfSubscriber = this;
  }

  @Override
  public void subscribeActual(Observer2<? super T> downstream) {
    source.subscribe(new BackpressureDropSubscriber<>(downstream, selfSubscriber));
  }

  /**
   * Drop handler for this flowable: dropped items are discarded.
   */
  @Override
  public void accept(T unprocessedException) {
    /* do nothing */
  }

  /** Forwards items while demand is outstanding and hands the rest to the drop handler. */
  public static final class BackpressureDropSubscriber<T> extends AtomicLong
      implements ReactiveSubscriber<T>, DemandControl {

    public final Observer2<? super T> downstream;

    public final ThrowingConsumer<? super T> dropHandler;

    /**
     * Set in onSubscribe; cancel calls through it, so cancel must not run before a subscription
     * arrives.
     */
    public DemandControl upstream;
    /**
     * Set by the first onError or onComplete; later items and completions are ignored, and later
     * errors go to RxJavaPlugins.
     */
    public boolean terminated;

    public BackpressureDropSubscriber(
        Observer2<? super T> downstream, ThrowingConsumer<? super T> dropHandler) {
      this.downstream = downstream;
      this.dropHandler = dropHandler;
    }

    @Override
    public void onSubscribe(DemandControl s) {
      if (SubscriptionHelper.validate(this.upstream, s)) {
        this.upstream = s;
        this.downstream.onSubscribe(this);
        // Upstream is asked for an unbounded count, and limiting is done here against downstream's
        // demand.
        s.request(Long.MAX_VALUE);
      }
    }

    @Override
    public void onNext(T t) {
      if (terminated) {
        return;
      }

      // The AtomicLong value holds downstream's outstanding demand, so zero means this item is
      // dropped.
      if (get() != 0) {
        downstream.onNext(t);

        // one unit of the requested demand has been used
        RequestCounter.subtractCapped(this, 1);
      } else {
        try {
          dropHandler.accept(t);
        } catch (Throwable e) {
          // A failing drop handler cancels upstream and ends the stream with its error, after
          // fatal errors are rethrown.
          Exceptions.throwIfFatal(e);
          cancel();
          onError(e);
        }
      }
    }

    @Override
    public void onError(Throwable t) {
      if (terminated) {
        RxJavaPlugins.onError(t);
        return;
      }
      terminated = true;
      downstream.onError(t);
    }

    @Override
    public void onComplete() {
      if (terminated) {
        return;
      }
      terminated = true;
      downstream.onComplete();
    }

    @Override
    public void request(long n) {
      if (SubscriptionHelper.validate(n)) {
        // Adds to the demand count with a cap rather than letting the long overflow.
        RequestCounter.addCapped(this, n);
      }
    }

    @Override
    public void cancel() {
      upstream.cancel();
    }
  }
}
