/*
 * Scheduler task that runs a wrapped Runnable and then notifies its work context that it finished.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class RunnableTask extends SchedulerTask {
    @JvmField
    @NotNull
    public final Runnable block;

    public RunnableTask(@NotNull Runnable runnable, long timeMillis, @NotNull WorkContext context) {
        super(timeMillis, context);
        this.block = runnable;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The finally block reports completion even when the block throws, so the context hears of
        // every finished run and the exception still propagates.
        try {
            this.block.run();
        } finally {
            this.context.onTaskFinished();
        }
    }

    @Override
    @NotNull
    public String toString() {
        return "Task[" + DebugNames.simpleClassName(this.block) + '@' + DebugNames.hexAddress(this.block) + ", " + this.timeMillis + ", " + this.context + ']';
    }
}
