package unnamed;

import androidx.annotation.NonNull;

/**
 * Lifecycle listener that only needs the destroy callback.
 */
public interface DestroyObserver extends LifecycleListener {

    @Override
    void onDestroy(@NonNull LifecycleHolder owner);
}
