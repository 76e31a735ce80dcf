/*
 * Holds two shared executors; mainThreadExecutor runs each command on the main thread by posting
 * it to a handler bound to the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class ExecutorHolder
{

    public static final Executor backgroundExecutor = new DirectExecutor2();
    public static final Executor mainThreadExecutor = new MainThreadExecutor();


    public static final class MainThreadExecutor implements Executor
    {

        public final Handler handler = new LooperHandler2(Looper.getMainLooper());

        @Override
        public final void execute(@NonNull Runnable command)
        {
            handler.post(command);
        }

    }





}
