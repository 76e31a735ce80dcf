package unnamed;

/**
 * Listener for an {@link Operation} that hands each successful value to one handler and ignores
 * the other notifications.
 */
public class OperationCallback<T> implements ResultListener<T> {
    public Consumer<T> handler;

    public OperationCallback<T> withHandler(Consumer<T> handler) {
        this.handler = handler;
        return this;
    }

    @Override
    public void onSuccess(T result) {
        if (handler != null) {
            handler.onValue(result);
        }
    }

    @Override
    public void onError(T result) {
    }

    @Override
    public void onProgress(long progress) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }
}
