/*
 * Static accessors for shared executors (I/O, main thread, CPU and a scheduled one), each taken
 * from its holder's getInstance or getScheduler. It also has factories that build a new scheduled
 * executor driven by a given Handler, or a serial wrapper around a given executor.
 */
package unnamed;

import android.os.Handler;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class Executors2 {

    @NonNull
    public static Executor ioExecutor() {
        return IoExecutors.getInstance();
    }

    @NonNull
    public static Executor mainExecutor() {
        return MainExecutors.getInstance();
    }

    @NonNull
    public static Executor cpuExecutor() {
        return CpuExecutors.getInstance();
    }

    @NonNull
    public static ScheduledExecutorService scheduledExecutor() {
        return MainThreadScheduler3.getScheduler();
    }

    @NonNull
    public static ScheduledExecutorService scheduledExecutorFor(@NonNull Handler handler) {
        return new HandlerScheduledExecutor(handler);
    }

    @NonNull
    public static Executor serialExecutor(@NonNull Executor executor) {
        // Each call creates a new wrapper instance around the executor it is given.
        return new SerialExecutor3(executor);
    }
}
