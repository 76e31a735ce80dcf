package unnamed;

/**
 * Receives the end of a completion stream: first the handle to cancel it, then one of
 * {@link #onComplete()} or {@link #onError(Throwable)}.
 */
public interface ActionContext {
    void onSubscribe(RefreshableState d);

    void onError(Throwable e);

    void onComplete();
}
