/*
 * Immutable value pairing an Executor with a Handler; AutoValue generates the subclass with
 * equals, hashCode and toString over both.
 */
package unnamed;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import java.util.concurrent.Executor;

@AutoValue
public abstract class ExecutorHandlerPair {

    @NonNull
    public static ExecutorHandlerPair create(@NonNull Executor executor, @NonNull Handler handler) {
        // The generated constructor rejects null for either argument with a NullPointerException.
        return new AutoValue_ExecutorHandlerPair(executor, handler);
    }

    @NonNull
    public abstract Executor getExecutor();

    @NonNull
    public abstract Handler getHandler();
}
