/*
 * Process-wide executor facade: a lazily created singleton forwards disk work, main-thread posts
 * and main-thread checks to a delegate, which starts as a DefaultTaskExecutor. The static
 * diskExecutor wraps this as a plain Executor.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.concurrent.Executor;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class TaskExecutor2 extends TaskExecutorBase {
    @NonNull
    public static final Executor diskExecutor;
    @NonNull
    public TaskExecutorBase defaultTaskExecutor;
    @NonNull
    public TaskExecutorBase delegate;
    /**
     * Volatile so the unlocked read in getInstance sees a fully constructed object.
     */
    public static volatile TaskExecutor2 instance;

    @NonNull
    public static Executor getDiskExecutor() {
        return diskExecutor;
    }

    static {
        // Main-thread executor; created but not kept
        new Executor() {
            @Override
            public void execute(Runnable command) {
                TaskExecutor2.getInstance().postToMainThread(command);
            }
        };
        diskExecutor = new Executor() {
            @Override
            public void execute(Runnable command) {
                // Resolves the singleton on every call, so this works even before getInstance has
                // ever been called.
                TaskExecutor2.getInstance().executeOnDisk(command);
            }
        };
    }

    @NonNull
    public static TaskExecutor2 getInstance() {
        if (instance != null) {
            return instance;
        } else {
            synchronized (TaskExecutor2.class) {
                if (instance == null) {
                    instance = new TaskExecutor2();
                }

                return instance;
            }
        }
    }

    public TaskExecutor2() {
        // Both fields start as the same default executor; delegate is the one every forwarded call
        // goes through.
        this.delegate = this.defaultTaskExecutor = new DefaultTaskExecutor();
    }

    @Override
    public void executeOnDisk(Runnable runnable) {
        this.delegate.executeOnDisk(runnable);
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        this.delegate.postToMainThread(runnable);
    }

    @Override
    public boolean isMainThread() {
        return this.delegate.isMainThread();
    }
}
