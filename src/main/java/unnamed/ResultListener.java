/*
 * Callbacks for an operation's start, progress, success, error and finish.
 */
package unnamed;

public interface ResultListener<T> {

    void onSuccess(T result);

    void onError(T result);

    void onProgress(long progress);

    void onStart();

    void onFinish();
}
