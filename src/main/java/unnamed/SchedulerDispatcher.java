/*
 * Holds one CoroutineScheduler built from the pool sizes, keep-alive and name given to the
 * constructor. The three-argument constructor takes its keep-alive from
 * SchedulerConstants.IDLE_WORKER_KEEP_ALIVE_NS. dispatch sends a runnable through the static
 * dispatchDefault helper. dispatchInternal calls the scheduler directly with an explicit task
 * context and fairness flag.
 */
package unnamed;

import java.util.concurrent.RejectedExecutionException;

import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;

/**
 * Coroutine dispatcher backed by its own scheduler; rejected work goes to the default executor.
 */
@InternalCoroutinesApi
public class SchedulerDispatcher extends ManagedChannel {

    public final int corePoolSize;
    public final int maxPoolSize;
    public final long idleWorkerKeepAliveNs;
    public final String schedulerName;
    public CoroutineScheduler scheduler;

    public SchedulerDispatcher(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, @NotNull String schedulerName) {
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.idleWorkerKeepAliveNs = idleWorkerKeepAliveNs;
        this.schedulerName = schedulerName;
        // createScheduler reads the four fields, so they must be assigned before this call.
        scheduler = createScheduler();
    }

    public SchedulerDispatcher(int corePoolSize, int maxPoolSize, @NotNull String schedulerName){
        this(corePoolSize, maxPoolSize, SchedulerConstants.IDLE_WORKER_KEEP_ALIVE_NS, schedulerName);
    }


    @Override
    public void dispatch(@NotNull CoroutineContext context, @NotNull Runnable runnable) {
        try {
            CoroutineScheduler.dispatchDefault(scheduler, runnable, null, false, 6, null);
        } catch (RejectedExecutionException e) {
            // The fallback passes the original context and runnable unchanged to DefaultExecutor.
            DefaultExecutor.INSTANCE.dispatch(context, runnable);
        }
    }

    public final CoroutineScheduler createScheduler() {
        return new CoroutineScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName);
    }

    public final void dispatchInternal(@NotNull Runnable block, @NotNull TaskContext taskContext, boolean fair) {
        try {
            scheduler.dispatch(block, taskContext, fair);
        } catch (RejectedExecutionException e) {
            // The fallback wraps the block with its task context through createTask, so the
            // context travels with the work to DefaultExecutor.
            DefaultExecutor.INSTANCE.enqueue(scheduler.createTask(block, taskContext));
        }
    }


}
