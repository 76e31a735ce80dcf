/*
 * Turns androidx lifecycle events into one method per event. Each method gets the event source as
 * a LifecycleHolder.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Receives every lifecycle callback of the holder it is added to.
 */
public interface LifecycleListener extends LifecycleEventObserver {
    void onAttach(@NonNull LifecycleHolder owner);

    void onStart(@NonNull LifecycleHolder owner);

    void onResume(@NonNull LifecycleHolder owner);

    void onPause(@NonNull LifecycleHolder owner);

    void onStop(@NonNull LifecycleHolder owner);

    void onDestroy(@NonNull LifecycleHolder owner);

    @Override
    default void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // A source that is not already a LifecycleHolder is wrapped in a lambda that hands back
        // its own lifecycle, so listeners see the same lifecycle either way.
        LifecycleHolder owner = source instanceof LifecycleHolder ? (LifecycleHolder) source : source::getLifecycle;
        switch (event) {
            case ON_CREATE:
                // ON_CREATE is delivered as onAttach.
                onAttach(owner);
                break;
            case ON_START:
                onStart(owner);
                break;
            case ON_RESUME:
                onResume(owner);
                break;
            case ON_PAUSE:
                onPause(owner);
                break;
            case ON_STOP:
                onStop(owner);
                break;
            case ON_DESTROY:
                onDestroy(owner);
                break;
            // ON_ANY and any other event are ignored.
            default:
                break;
        }
    }
}
