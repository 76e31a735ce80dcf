/*
 * Defers the start of one work spec: run asks the manager's processor to start the stored spec id
 * with its runtime extras, on whichever thread executes it.
 */
package unnamed;

import androidx.annotation.RestrictTo;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

/**
 * Starts the given work spec with its runtime extras.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class WorkRunnable implements Runnable {
    public WorkManagerImpl workManagerImpl;
    public String workSpecId;
    public WorkerParameters.RuntimeExtras runtimeExtras;

    public WorkRunnable(WorkManagerImpl workManagerImpl, String workSpecId,
                        WorkerParameters.RuntimeExtras runtimeExtras) {
        this.workManagerImpl = workManagerImpl;
        this.workSpecId = workSpecId;
        this.runtimeExtras = runtimeExtras;
    }

    @Override
    public void run() {
        // The processor is fetched when run executes, not at construction.
        workManagerImpl.getProcessor().startWork(workSpecId, runtimeExtras);
    }
}
