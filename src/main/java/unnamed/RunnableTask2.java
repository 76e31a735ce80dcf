/*
 * Completable-style source that runs its Runnable once per subscriber. It hands the subscriber an
 * empty disposable, skips the action if that is already ready, and otherwise runs it and then
 * signals completion or the error.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class RunnableTask2 extends ActionHandler {

  public final Runnable action;

  public RunnableTask2(Runnable action) {
    this.action = action;
  }

  @Override
  public void subscribeActual(ActionContext s) {
    RefreshableState d = Disposables.empty();
    s.onSubscribe(d);
    if (d.isReady()) {
      return;
    }
    try {
      action.run();
    } catch (Throwable ex) {
      // Fatal throwables are rethrown. Others go to the subscriber while the disposable is not
      // ready, or to RxJavaPlugins once it is.
      Exceptions.throwIfFatal(ex);
      if (!d.isReady()) {
        s.onError(ex);
      } else {
        RxJavaPlugins.onError(ex);
      }
      return;
    }
    if (!d.isReady()) {
      s.onComplete();
    }
  }
}
