/*
 * Holds its own LifecycleRegistry, moves it to STARTED on start and to DESTROYED on destroy, and
 * exposes it as the lifecycle.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Base implementation of lifecycle holder, which owns own instance of {@link Lifecycle}
 */
public class LifecycleOwnerBase implements LifecycleHolder {

    public LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    public void destroy() {
        Lifecycle.State state = lifecycleRegistry.getCurrentState();
        // Skipped while still INITIALIZED, because the registry rejects a move from INITIALIZED
        // straight to DESTROYED.
        boolean shouldChange = Lifecycle.State.INITIALIZED != state;
        if (shouldChange) {
            lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        }
    }

    public void start() {
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
}
