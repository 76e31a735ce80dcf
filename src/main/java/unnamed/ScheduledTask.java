/*
 * Runnable base that carries a time in milliseconds and a coroutine context as mutable public
 * fields; the no-argument constructor uses 0 and TaskContexts.DEFAULT.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public abstract class ScheduledTask implements Runnable {
    @JvmField
    public long timeMillis;
    @JvmField
    @NotNull
    public CoroutineContext context;

    public ScheduledTask(long timeMillis, @NotNull CoroutineContext context) {
        this.timeMillis = timeMillis;
        this.context = context;
    }

    public ScheduledTask() {
        this(0L, TaskContexts.DEFAULT);
    }
}
