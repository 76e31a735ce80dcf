package unnamed;

import androidx.annotation.NonNull;

/**
 * Exposes a lifecycle to observers of ObservableData.
 */
public interface LifecycleHolder {

    @NonNull
    androidx.lifecycle.Lifecycle getLifecycle();
}
