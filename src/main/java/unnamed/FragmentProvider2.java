/*
 * Single-method supplier of a non-null Fragment for callers that build pages on demand.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public interface FragmentProvider2 {
    @NonNull
    Fragment provideFragment();
}
