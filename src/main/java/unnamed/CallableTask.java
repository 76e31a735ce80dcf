/*
 * Runs a Callable and hands its outcome to a Task3, passing the return value to setResult or the
 * failure to setException.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableTask implements Runnable {

    public final Task3 completer;
    public final Callable callable;

    public CallableTask(Task3 completer, Callable callable) {
        this.completer = completer;
        this.callable = callable;
    }

    @Override
    public final void run() {
        try {
            completer.setResult(callable.call());
        } catch (Exception e) {
            completer.setException(e);
        } catch (Throwable e) {
            // Throwables that are not Exceptions are wrapped in a RuntimeException, so
            // setException is given an Exception in both catch branches.
            completer.setException(new RuntimeException(e));
        }
    }

}
