/*
 * Declares a main-thread callback that receives a FragmentManager together with a Fragment in
 * onFragmentAttached.
 */
package unnamed;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public interface FragmentAttachCallback {
    @MainThread
    void onFragmentAttached(@NonNull androidx.fragment.app.FragmentManager fragmentManager, @NonNull
            Fragment fragment);
}
