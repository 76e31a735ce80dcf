package unnamed;

import androidx.lifecycle.m;

public interface LifecycleStateSource {
    /**
     * Returns the androidx lifecycle type as named in the import.
     */
    m.b getState();
}
