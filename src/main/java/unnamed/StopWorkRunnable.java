/*
 * Stops one work item inside a single database transaction. Foreground work is stopped directly
 * through the processor. Other work is first reset from RUNNING to ENQUEUED in the database when
 * the processor no longer has it queued, then stopped. The outcome is logged, and the transaction
 * commits only if every step returns without throwing.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.Processor;
import androidx.work.impl.model.WorkSpecDao;

/**
 * A {@link java.lang.Runnable} that allows you to stop work for a given {@code workSpecId}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class StopWorkRunnable implements Runnable {

    public static final String TAG = Logger.tagWithPrefix("StopWorkRunnable");

    public final WorkManagerImpl mWorkManagerImpl;
    public final String mWorkSpecId;
    public final boolean mIsForeground;

    public StopWorkRunnable(
            @NonNull WorkManagerImpl workManagerImpl,
            @NonNull String workSpecId,
            boolean isForeground) {
        mWorkManagerImpl = workManagerImpl;
        mWorkSpecId = workSpecId;
        mIsForeground = isForeground;
    }

    @Override
    public void run() {
        WorkDatabase workDatabase = mWorkManagerImpl.getWorkDatabase();
        Processor processor = mWorkManagerImpl.getProcessor();
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();

        workDatabase.beginTransaction();

        try {
            boolean isEnqueued = processor.isEnqueued(mWorkSpecId);

            boolean result;
            if (mIsForeground) {
                result = mWorkManagerImpl.getProcessor().stopForegroundWork(mWorkSpecId);
            } else {
                // Both conditions must hold: work the processor still tracks as enqueued, or work
                // the database lists in any other state, keeps its stored state.
                if (!isEnqueued
                        && workSpecDao.getState(mWorkSpecId) == WorkInfo.State.RUNNING) {
                    // If the WorkSpec is RUNNING, mark it ENQUEUED.
                    workSpecDao.setState(WorkInfo.State.ENQUEUED, mWorkSpecId);
                }

                result = mWorkManagerImpl.getProcessor().stopWork(mWorkSpecId);
            }

            Logger.getInstance().debug(TAG,
                    String.format("StopWorkRunnable for %s; Processor.stopWork = %s",
                            mWorkSpecId,
                            result));

            // Without this mark, endTransaction in the finally block rolls back the state change.
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
    }
}
