package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A centralized class that contains all the system constraint criteria observers.  This class
 * creates an observer for each constraint.  It reports changes through
 * {@link WorkConstraintsCallback}.
 */

public class WorkConstraintsTracker implements ConstraintController.Listener {
    /**
     * Fixed set of seven controllers; a work item counts as met only when none of them constrains
     * it.
     */
    public final ConstraintController[] constraintControllers;
    @Nullable public final WorkConstraintsCallback listener;
    public final Object lock;

    public static final String TAG = Logger.tagFor("WorkConstraintsTracker");

    /**
     * Basic constructor to setup {@link ConstraintController}s, one for each constraint.
     *
     * @param context      The application {@link Context}
     * @param taskExecutor The {@link TaskExecutor} to use for tracking constraint changes
     * @param listener     The class to notify when individual work items have all
     *                     constraints met or not met
     */
    public WorkConstraintsTracker(
            @NonNull Context context,
            @NonNull TaskExecutor taskExecutor,
            @Nullable WorkConstraintsCallback listener) {
        // Keeps the application context so controllers do not hold on to a shorter-lived context.
        context = context.getApplicationContext();
        this.listener = listener;
        constraintControllers = new ConstraintController[]{
                new BatteryChargingController(context, taskExecutor),
                new ConnectionFilter(context, taskExecutor),
                new StorageNotLowController(context, taskExecutor),
                new UnmeteredNetworkController(context, taskExecutor),
                new UnmeteredNetworkController2(context, taskExecutor),
                new BatteryNotLowController(context, taskExecutor),
                new SystemIdleController(context, taskExecutor)
        };
        // All public entry points synchronize on this lock, so controller updates and listener
        // callbacks never interleave.
        lock = new Object();
    }

    @Override
    public void onConstraintsMet(@NonNull List<String> workSpecIds) {
        synchronized (lock) {
            // Re-checks every id against all controllers, since one controller being satisfied
            // does not mean the others are.
            List<String> constrainedWorkSpecIds = new ArrayList<>();
            for (String workSpecId : workSpecIds) {
                if (areConstraintsMet(workSpecId)) {
                    Logger.getInstance().debug(TAG, String.format("Constraints met for %s",
                            workSpecId));
                    constrainedWorkSpecIds.add(workSpecId);
                }
            }
            if (listener != null) {
                // May be called with an empty list when no id passes every controller.
                listener.onConstraintsMet(constrainedWorkSpecIds);
            }
        }
    }

    @Override
    public void onConstraintsNotMet(@NonNull List<String> workSpecIds) {
        synchronized (lock) {
            if (listener != null) {
                // Forwarded unchanged: one unmet controller is enough to block work, so no
                // cross-check is needed.
                listener.onConstraintsNotMet(workSpecIds);
            }
        }
    }

    /**
     * @param workSpecId id identifying the work item
     * @return {@code true} if all the constraints are met for the given {@code workSpecId}
     */
    public boolean areConstraintsMet(@NonNull String workSpecId) {
        synchronized (lock) {
            for (ConstraintController constraintController : constraintControllers) {
                // Stops at the first constraining controller; the log names only that one.
                if (constraintController.isConstrained(workSpecId)) {
                    Logger
                            .getInstance()
                            .debug(TAG, String.format("Work %s constrained by %s", workSpecId,
                                    constraintController.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Resets the set of work items being tracked.
     *
     * @param workSpecs The {@link Iterable} of work items being tracked
     */
    public void replaceWorkSpecs(@NonNull Iterable<Event> workSpecs) {
        synchronized (lock) {
            // Remove the tracker on the individual work specs, we will attach it once more once
            // we have updated all individual controllers.
            for (ConstraintController constraintController : constraintControllers) {
                // Detaching first keeps controllers from reporting back while the set of work
                // specs is only partly replaced.
                constraintController.setTracker(null);
            }

            // Replace WorkSpecs on the individual controllers
            for (ConstraintController constraintController : constraintControllers) {
                constraintController.replaceWorkSpecs(workSpecs);
            }

            // Now, reattach the tracker.
            for (ConstraintController constraintController : constraintControllers) {
                // Reattached only after every controller holds the new work specs.
                constraintController.setTracker(this);
            }
        }
    }

    /**
     * Completely resets the {@link WorkConstraintsTracker} to remove any existing work specs
     * that it is tracking.
     */
    public void reset() {
        synchronized (lock) {
            for (ConstraintController constraintController : constraintControllers) {
                // Each controller drops its tracked work specs; the tracker object itself stays
                // usable.
                constraintController.reset();
            }
        }
    }
}
