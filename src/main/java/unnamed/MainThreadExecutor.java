/*
 * Runs each submitted Runnable later on the main thread by posting it to a Handler bound to the
 * main Looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable command) {
        // Posting only queues the command, so execute returns before the command has run, even
        // when called from the main thread.
        handler.post(command);
    }
}
