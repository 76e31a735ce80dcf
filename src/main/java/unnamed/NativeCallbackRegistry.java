package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.quanorix.nativeapi.hilt.qualifiers.NativeInitSteps;

import java.util.List;

import javax.inject.Inject;

/**
 * Holds the ordered steps that initialise the native code.
 */
public class NativeCallbackRegistry {
    @NonNull
    public final List<BackgroundCondition> steps;

    @Inject
    public NativeCallbackRegistry(@NativeInitSteps @NonNull List<BackgroundCondition> steps) {
        this.steps = steps;
    }

    /**
     * Runs the steps in list order and stops at the first one whose condition is not met.
     */
    @WorkerThread
    public boolean runSteps() {
        for (BackgroundCondition step : steps) {
            if (!step.isConditionMet()) {
                return false;
            }
        }
        return true;
    }
}
