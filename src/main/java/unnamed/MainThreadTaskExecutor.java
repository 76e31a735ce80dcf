/*
 * A task executor that runs submitted commands through a SerialExecutor2 wrapped around the
 * executor passed in. getExecutor instead hands out an executor that posts each command to a
 * Handler on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.concurrent.Executor;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class MainThreadTaskExecutor implements TaskExecutor {

    /**
     * Bound to the main looper when created, so posted runnables run on the main thread no matter
     * which thread posts them.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(@NonNull Runnable command) {
            postToMainThread(command);
        }
    };

    public final SerialExecutor2 serialExecutor;

    public MainThreadTaskExecutor(@NonNull Executor executor) {
        serialExecutor = new SerialExecutor2(executor);
    }

    @Override
    public Executor getExecutor() {
        return mainThreadExecutor;
    }

    @Override
    public void execute(Runnable command) {
        serialExecutor.execute(command);
    }

    @NonNull
    @Override
    public SerialExecutor2 getTaskProvider() {
        return serialExecutor;
    }

    public void postToMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
