/*
 * A callback told about a state change, given the FragmentNavigationView involved, which must not
 * be null.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface StateListener {
    void onStateChanged(@NonNull FragmentNavigationView fragmentNavigationView);
}
