/*
 * Declares one method that returns a ViewModelProvider.Factory.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

public interface LifecycleStateSource {
    ViewModelProvider.Factory getState();
}
