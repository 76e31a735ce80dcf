/*
 * Lifecycle owner whose getLifecycle is declared never to return null.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface LifecycleHolder extends androidx.lifecycle.LifecycleOwner {

    @NonNull
    androidx.lifecycle.Lifecycle getLifecycle();
}
