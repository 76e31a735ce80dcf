/*
 * Deprecated lifecycle holder whose getLifecycle is narrowed to a non-null LifecycleRegistry.
 */
package unnamed;

import androidx.annotation.NonNull;

@Deprecated
public interface HasLifecycle extends LifecycleHolder {
    @NonNull
    androidx.lifecycle.LifecycleRegistry getLifecycle();
}
