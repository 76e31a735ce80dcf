/*
 * Runs disk tasks on a fixed pool of four threads and posts main-thread tasks through a Handler on
 * the main looper, which is built lazily on the first post.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Disk work runs on a pool of four threads; main-thread work goes through a handler on the main
 * looper.
 */
public class DefaultTaskExecutor extends TaskExecutorBase {
    public final ExecutorService diskIO = Executors.newFixedThreadPool(4);
    public volatile Handler mainHandler;

    @Override
    public void executeOnDisk(@NonNull Runnable runnable) {
        diskIO.execute(runnable);
    }

    @Override
    public void postToMainThread(@NonNull Runnable runnable) {
        if (mainHandler == null) {
            // The volatile field and the second check under the lock make concurrent first posts
            // build only one handler and share it.
            synchronized (this) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        mainHandler.post(runnable);
    }

    @Override
    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
