/*
 * Lifecycle holder that also exposes a non-null AndroidX SavedStateRegistry.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.savedstate.SavedStateRegistry;

public interface SavedStateOwner extends LifecycleHolder {
    @NonNull
    SavedStateRegistry getSavedStateRegistry();
}
