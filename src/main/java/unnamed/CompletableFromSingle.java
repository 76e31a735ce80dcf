/*
 * Turns a single-value source into a completion-only stream. subscribeActual wraps the downstream
 * in an adapter that forwards subscription and errors unchanged and turns a delivered value into
 * onComplete.
 */
package unnamed;

/**
 * Completes the downstream when the wrapped source delivers a value.
 */
public final class CompletableFromSingle<T> extends ActionHandler {

  public final SingleOnSubscribe<T> source;

  public CompletableFromSingle(
      SingleOnSubscribe<T> source) {
    this.source = source;
  }

  @Override
  public void subscribeActual(ActionContext observer) {
    source.subscribe(new SingleObserverAdapter<>(observer));
  }

  public static final class SingleObserverAdapter<T> implements ResultObserver3<T> {

    public final ActionContext downstream;


    public SingleObserverAdapter(ActionContext downstream) {
      this.downstream = downstream;
    }

    @Override
    public void onSubscribe(RefreshableState d) {
      downstream.onSubscribe(d);
    }

    @Override
    public void onError(Throwable e) {
      downstream.onError(e);
    }

    @Override
    public void onNext(T t) {
      // The value itself is dropped; only the fact that one arrived reaches the downstream.
      downstream.onComplete();
    }
  }

}
