/*
 * Base for event loops bound to one thread. Delayed resumptions go to the shared
 * SharedDelayExecutor, and unparkThread wakes the loop's thread from any other thread.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

import org.jetbrains.annotations.NotNull;

public abstract class ThreadBoundEventLoop extends BaseEventLoop {

    public final void scheduleResumeAfterDelay(long timeMillis, @NotNull DelayQueueEventLoop.ScheduledTask continuation) {
        // the shared executor must not hand tasks over to itself
        if (DebugFlags.isAssertionsEnabled()) {
            // Checked only when DebugFlags enables assertions. Otherwise even the shared
            // executor's own calls are scheduled without a check.
            boolean b = this != SharedDelayExecutor.INSTANCE;
            if (!b) throw new AssertionError();
        }
        SharedDelayExecutor.INSTANCE.schedule(timeMillis, continuation);
    }

    @NotNull
    public abstract Thread getThread();

    public final void unparkThread() {
        Thread thread = this.getThread();
        // Nothing is done on the loop's own thread, since a thread running this code is not
        // parked.
        if (Thread.currentThread() != thread) {
            ParkingSupport handler = ServiceHolder.getInstance();
            // A ParkingSupport from ServiceHolder takes precedence. LockSupport.unpark is used
            // only when none is installed.
            if (handler != null) {
                handler.unpark(thread);
            } else {
                LockSupport.unpark(thread);
            }
        }
    }
}
