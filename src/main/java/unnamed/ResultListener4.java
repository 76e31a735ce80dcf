/*
 * Listener handed the non-null FragmentNavigationView to animate.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ResultListener4 {
    void onResult(@NonNull FragmentNavigationView fragmentToAnimate);
}
