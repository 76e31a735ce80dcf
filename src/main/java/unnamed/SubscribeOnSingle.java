/*
 * Subscribes to the source on a scheduler rather than on the caller's thread. subscribeActual
 * first gives the downstream a handle, then schedules that handle, whose run() subscribes it to
 * the source. Results pass straight through on whatever thread the source emits them. Disposing
 * the handle disposes both the upstream handle held in the AtomicReference and the scheduled task.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Single;

/**
 * Subscribe to a SingleSource asynchronously.
 *
 * @param <T> the value type
 */
public final class SubscribeOnSingle<T> extends Single<T> {

  public final SingleOnSubscribe<? extends T> source;

  public final Scheduler2 scheduler;

  public SubscribeOnSingle(SingleOnSubscribe<? extends T> source, Scheduler2 scheduler) {
    this.source = source;
    this.scheduler = scheduler;
  }

  @Override
  public void subscribeActual(final ResultObserver3<? super T> observer) {
    final SubscribeOnObserver<T> parent = new SubscribeOnObserver<T>(observer, source);
    // Sent before scheduling, so the downstream can dispose even before the source has been
    // subscribed.
    observer.onSubscribe(parent);
    RefreshableState f = this.scheduler.scheduleNow(parent);
    // Records the scheduled work in task, so refresh() reaches it as well as the upstream.
    parent.task.replace(f);
  }

  /**
   * One object acts as downstream handle, upstream observer and scheduled Runnable; its
   * AtomicReference value is the upstream's handle.
   */
  public static final class SubscribeOnObserver<T>
      extends AtomicReference<RefreshableState>
      implements ResultObserver3<T>, RefreshableState, Runnable {

    public final ResultObserver3<? super T> downstream;

    public final AtomicDisposable task;

    public final SingleOnSubscribe<? extends T> source;

    public SubscribeOnObserver(ResultObserver3<? super T> downstream, SingleOnSubscribe<? extends T> source) {
      this.downstream = downstream;
      this.source = source;
      this.task = new AtomicDisposable();
    }

    @Override
    public void onSuccess(T value) {
      downstream.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
      downstream.onError(e);
    }

    @Override
    public void onSubscribe(RefreshableState d) {
      DisposableHelper.setOnce(this, d);
    }

    @Override
    public boolean isDisposed() {
      // Reflects only the upstream reference, not the scheduled task.
      return DisposableHelper
          .isDisposed(get());
    }

    @Override
    public void refresh() {
      DisposableHelper.dispose(this);
      task.refresh();
    }

    @Override
    public void run() {
      source.subscribe(this);
    }
  }
}
