package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.lifecycle.LiveData;

import java.util.Collections;
import java.util.List;

/**
 * Enqueues and manages units of work.
 */
@SuppressLint("AddedAbstractMethod")
abstract public class WorkScheduler {

    /**
     * Restricted to the library group; callers obtain instances through getInstance.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public WorkScheduler() {
    }

    /**
     * Gets an instance of {@code WorkScheduler}.
     *
     * @param context A {@link Context} to schedule work with
     * @return The instance of {@code WorkScheduler}
     */
    @NonNull
    public static WorkScheduler getInstance(@NonNull Context context) {
        // Delegates to WorkSchedulerImpl.create each time; any sharing of instances is decided
        // there.
        return WorkSchedulerImpl.create(context);
    }

    /**
     * Enqueues a single unit of work.
     *
     * @param work The work to enqueue
     * @return An {@link OperationStates} for the operation
     */
    @NonNull public final OperationStates enqueue(@NonNull androidx.work.WorkRequest work) {
        // One item goes through enqueueAll as an immutable one-element list, so subclasses
        // implement only the list form.
        return enqueueAll(Collections.singletonList(work));
    }

    /**
     * Enqueues a list of work.
     *
     * @param work The work to enqueue
     * @return An {@link OperationStates}
     */
    @NonNull abstract public OperationStates enqueueAll(@NonNull List<? extends androidx.work.WorkRequest> work);

    /**
     * Enqueues a single item of work under a unique name.
     *
     * @param uniqueWorkName The unique name to identify this type of work
     * @param existingWorkPolicy Policy to use if any Work named {@code uniqueWorkName} is already
     *                           enqueued
     * @param work work to enqueue
     * @return An {@link OperationStates}
     */
    @NonNull public OperationStates enqueueUnique(@NonNull String uniqueWorkName,
                                                     @NonNull androidx.work.ExistingWorkPolicy existingWorkPolicy,
                                                     @NonNull androidx.work.OneTimeWorkRequest work) {
        // Same as enqueue: a single item is wrapped in a one-element list for enqueueUniqueAll
        // under the same name and policy.
        return enqueueUniqueAll(uniqueWorkName, existingWorkPolicy, Collections.singletonList(work));
    }

    /**
     * Enqueues a list of work under a unique name.
     *
     * @param uniqueWorkName The unique name to identify this type of work
     * @param existingWorkPolicy Policy to use if any Work named {@code uniqueWorkName} is already
     *                           enqueued
     * @param work A list of work to enqueue
     * @return An {@link OperationStates}
     */
    @NonNull abstract public OperationStates enqueueUniqueAll(
            @NonNull String uniqueWorkName,
            @NonNull androidx.work.ExistingWorkPolicy existingWorkPolicy,
            @NonNull List<androidx.work.OneTimeWorkRequest> work);

    /**
     * Enqueues periodic work under a unique name.
     *
     * @param uniqueWorkName The unique name to identify this type of work
     * @param existingPeriodicWorkPolicy Policy to use if any Work named {@code uniqueWorkName} is
     *                                   already enqueued
     * @param work work to enqueue
     * @return An {@link OperationStates}
     */
    @NonNull abstract public OperationStates enqueueUniquePeriodicWork(
            @NonNull String uniqueWorkName,
            @NonNull androidx.work.ExistingPeriodicWorkPolicy existingPeriodicWorkPolicy,
            @NonNull androidx.work.PeriodicWorkRequest work);

    /**
     * Cancels work with the given unique name.
     *
     * @param uniqueWorkName The unique name of the work to cancel
     * @return An {@link OperationStates}
     */
    @NonNull abstract public OperationStates cancelUniqueWork(@NonNull String uniqueWorkName);

    /**
     * Gets a {@link LiveData} list of work information for the given unique work name.
     *
     * @param name The name of the sequence of Work
     * @return A {@link LiveData} list of work information
     */
    @NonNull abstract public LiveData<List<androidx.work.WorkInfo>> getWorkInfosLiveData(
            @NonNull String name);
}
