package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.annotation.WorkerThread;
import androidx.room.RoomDatabase;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;

import java.util.LinkedList;
import java.util.UUID;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class WorkOperation implements Runnable {

    public final OperationStateImpl operationState = new OperationStateImpl();

    public abstract void runWork();

    /**
     * Returns the state of this operation.
     *
     * @return the state
     */
    public OperationStates getOperationState() {
        return operationState;
    }

    @Override
    public void run() {
        try {
            runWork();
            operationState.setState(OperationStates.SUCCESS);
        } catch (Throwable exception) {
            operationState.setState(new OperationStates.State.Failure(exception));
        }
    }

    /**
     * Creates a {@link WorkOperation} that cancels all unfinished work with the given name.
     * The remaining work is scheduled again only if the flag is set.
     */
    public static WorkOperation forName(@NonNull final String name,
                                        @NonNull final WorkManagerInstance workManagerImpl,
                                        final boolean onlyEnqueuedOrRunningWork) {
        return new WorkOperation() {
            @Override
            @WorkerThread
            public void runWork() {
                WorkDatabase workDatabase = workManagerImpl.getWorkDatabase();
                // All cancellations share one transaction. If any throws before
                // setTransactionSuccessful, endTransaction rolls all of them back.
                workDatabase.beginTransaction();
                try {
                    WorkSpecAccess dao = workDatabase.workSpecDao();
                    for (String id : dao.getUnfinishedIdsByName(name)) {
                        cancelWorkSpec(workManagerImpl, id);
                    }
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
                // Schedulers are run again only after the transaction has ended, and only when the
                // flag is set. forTag and forWorkId always do this.
                if (onlyEnqueuedOrRunningWork) {
                    pruneWork(workManagerImpl);
                }
            }
        };
    }

    /**
     * Creates a {@link WorkOperation} that can cancel all unfinished work with the
     * same tag.
     *
     * @param tag                    The tag used to identify the work(s)
     * @param workManagerImpl        The {@link WorkManagerInstance} used for the cancellation
     * @return A {@link WorkOperation} that cancels them
     */
    public static WorkOperation forTag(@NonNull final String tag,
                                       @NonNull final WorkManagerInstance workManagerImpl) {
        return new WorkOperation() {
            @Override
            @WorkerThread
            public void runWork() {
                WorkDatabase workDatabase = workManagerImpl.getWorkDatabase();
                workDatabase.beginTransaction();
                try {
                    WorkSpecAccess dao = workDatabase.workSpecDao();
                    for (String id : dao.getUnfinishedIdsByTag(tag)) {
                        cancelWorkSpec(workManagerImpl, id);
                    }
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
                pruneWork(workManagerImpl);
            }
        };
    }

    /**
     * Creates a {@link WorkOperation} that can cancel work with the given id
     *
     * @param id              The work id to cancel
     * @param workManagerImpl The {@link WorkManagerInstance} containing the work
     * @return A {@link WorkOperation} that cancels the given work
     */
    public static WorkOperation forWorkId(@NonNull final UUID id,
                                          @NonNull final WorkManagerInstance workManagerImpl) {
        return new WorkOperation() {
            @Override
            @WorkerThread
            public void runWork() {
                RoomDatabase workDatabase = workManagerImpl.getWorkDatabase();
                workDatabase.beginTransaction();
                try {
                    cancelWorkSpec(workManagerImpl, id.toString());
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
                pruneWork(workManagerImpl);
            }
        };
    }

    /**
     * Order: this spec and its dependents are marked cancelled in the database first. Then the
     * processor stops the running work, and each scheduler receives the id via onFailure.
     */
    public void cancelWorkSpec(WorkManagerInstance workManagerImpl, String workSpecId) {
        cancelDependents(workManagerImpl.getWorkDatabase(), workSpecId);
        workManagerImpl.getProcessor().cancelWork(workSpecId);
        for (ActionCallback2 scheduler : workManagerImpl.getSchedulers()) {
            scheduler.onFailure(workSpecId);
        }
    }

    public void pruneWork(WorkManagerInstance workManagerImpl) {
        SchedulerUtils
                .schedule(workManagerImpl.getConfiguration(), workManagerImpl.getWorkDatabase(),
                        workManagerImpl.getSchedulers());
    }

    /**
     * Walks dependents breadth first. SUCCEEDED and FAILED specs keep their state, and every other
     * visited spec becomes CANCELLED. Dependents of finished specs are still visited.
     */
    public final void cancelDependents(WorkDatabase workDatabase, String workSpecId) {
        WorkSpecAccess workSpecDao = workDatabase.workSpecDao();
        WorkDependencyDao dependencyDao = workDatabase.dependencyDao();

        LinkedList<String> idsToProcess = new LinkedList<>();
        idsToProcess.add(workSpecId);
        while (!idsToProcess.isEmpty()) {
            String id = idsToProcess.remove();
            WorkInfo.State currentState = workSpecDao.getState(id);
            if (currentState != WorkInfo.State.SUCCEEDED && currentState != WorkInfo.State.FAILED) {
                workSpecDao.setStateForIds(WorkInfo.State.CANCELLED, id);
            }
            // No visited set is kept, so a spec reachable by two paths is handled twice. The
            // second pass leaves it CANCELLED.
            idsToProcess.addAll(dependencyDao.getDependentIds(id));
        }
    }
}
