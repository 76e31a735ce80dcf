/*
 * Producer handle around a Task3. getTask exposes the task to consumers as a PageInfo, and the set
 * and trySet methods complete it with a value or an exception by delegating to that same Task3.
 */
package unnamed;

/**
 * Represents the producing side of the promise/future
 *
 * @param <ResultT> the result type
 */
public final class ResultCallback13<ResultT> {

    /**
     * Created together with the handle, so getTask always returns the same task.
     */
    public final Task3<ResultT> completionSource = new Task3<>();

    public final PageInfo<ResultT> getTask() {
        return completionSource;
    }

    public final void setException(Exception exception) {
        completionSource.setException(exception);
    }

    public final void setResult(ResultT result) {
        completionSource.setResult(result);
    }

    public final void trySetException(Exception exception) {
        completionSource.trySetException(exception);
    }

    public final void trySetResult(ResultT result) {
        completionSource.trySetResult(result);
    }
}
