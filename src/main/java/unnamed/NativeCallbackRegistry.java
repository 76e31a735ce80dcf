package unnamed;

import androidx.annotation.NonNull;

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
}
