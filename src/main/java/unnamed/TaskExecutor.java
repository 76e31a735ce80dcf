/*
 * Library-internal contract offering a SerialExecutor2, an Executor and a method to run a
 * Runnable.
 */
package unnamed;

import androidx.annotation.RestrictTo;

import java.util.concurrent.Executor;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public interface TaskExecutor {
    SerialExecutor2 getTaskProvider();

    Executor getExecutor();

    void execute(Runnable runnable);
}
