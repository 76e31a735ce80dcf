/*
 * Lifecycle listener whose default methods forward each lifecycle event to the matching
 * LifecycleCallbacks helper, passing itself and the owner, so an implementer need override
 * nothing.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface DestroyObserver extends LifecycleListener {

    @Override
    default void onAttach(@NonNull LifecycleHolder owner) {
        LifecycleCallbacks.onAttach(this, owner);
    }

    @Override
    default void onStart(@NonNull LifecycleHolder owner) {
        LifecycleCallbacks.onStart(this, owner);
    }

    @Override
    default void onResume(@NonNull LifecycleHolder owner) {
        LifecycleCallbacks.onResume(this, owner);
    }

    @Override
    default void onPause(@NonNull LifecycleHolder owner) {
        LifecycleCallbacks.onPause(this, owner);
    }

    @Override
    default void onStop(@NonNull LifecycleHolder owner) {
        LifecycleCallbacks.onStop(this, owner);
    }

    @Override
    default void onDestroy(@NonNull LifecycleHolder owner) {
        // Destroy goes to onDetach rather than to an onDestroy helper, which mirrors onAttach
        // above.
        LifecycleCallbacks.onDetach(this, owner);
    }
}
