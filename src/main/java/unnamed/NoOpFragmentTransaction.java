/*
 * Fragment transaction wrapper in which no operation has any effect. Each builder method returns
 * this, so chained calls still run, and commit returns -1 without committing anything. The back
 * stack count and transition id both read 0. It can be passed wherever a
 * FragmentTransactionWrapper is expected but no fragment change should happen. The constructor
 * only hands the manager and container id to the superclass.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class NoOpFragmentTransaction extends FragmentTransactionWrapper {
    /**
     * The CommitTransaction lint check is silenced for this constructor because no commit ever
     * follows in this class.
     */
    @SuppressLint("CommitTransaction")
    public NoOpFragmentTransaction(@NonNull androidx.fragment.app.FragmentManager manager, @IdRes int containerId) {
        super(manager, containerId);
    }

    @Override
    public FragmentTransactionWrapper add(@IdRes int containerViewId, @NonNull Fragment fragment, @Nullable String tag) {
        return this;
    }

    @Override
    public FragmentTransactionWrapper addToContainer(@NonNull Fragment fragment) {
        return this;
    }

    @Override
    public FragmentTransactionWrapper addToBackStackDefault() {
        return this;
    }

    @Override
    public FragmentTransactionWrapper addToBackStack(@Nullable String name) {
        return this;
    }

    @Override
    public int commit() {
        // A negative value is what FragmentTransaction.commit returns when no back stack entry was
        // added, so callers that check the id see that nothing was pushed.
        return -1;
    }

    @Override
    public FragmentTransactionWrapper hide(@NonNull Fragment fragment) {
        return this;
    }

    @Override
    public FragmentTransactionWrapper show(@NonNull Fragment fragment) {
        return this;
    }

    @NonNull
    @Override
    public FragmentTransactionWrapper add(@NonNull Fragment fragment, @Nullable String tag) {
        return this;
    }

    @Override
    public FragmentTransactionWrapper detach(@NonNull Fragment fragment) {
        return this;
    }

    @Override
    public FragmentTransactionWrapper remove(@NonNull Fragment fragment) {
        return this;
    }

    @NonNull
    @Override
    public FragmentTransactionWrapper attach(@NonNull Fragment fragment) {
        return this;
    }

    @Override
    public FragmentTransactionWrapper add(@IdRes int containerViewId, @NonNull Fragment fragment) {
        return this;
    }

    @Override
    public FragmentTransactionWrapper replace(@IdRes int containerViewId, @NonNull Fragment fragment) {
        return this;
    }

    @Override
    public FragmentTransactionWrapper replace(@IdRes int containerViewId, @NonNull Fragment fragment, @Nullable String tag) {
        return this;
    }

    @Override
    public FragmentTransactionWrapper replaceInContainer(@NonNull Fragment fragment) {
        return this;
    }

    @Override
    public FragmentTransactionWrapper replaceInContainerWithTag(@NonNull Fragment fragment, @Nullable String tag) {
        return this;
    }

    @Override
    public FragmentTransactionWrapper setCustomAnimations(int enter, int exit) {
        return this;
    }

    @Override
    public FragmentTransactionWrapper setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        return this;
    }

    @Override
    public FragmentTransactionWrapper setReorderingAllowed(boolean allowReordering) {
        return this;
    }

    @Override
    public FragmentTransactionWrapper setTransition(int transit) {
        return this;
    }

    /**
     * Always 0, because no add or addToBackStack call here ever records an entry.
     */
    public int getBackStackEntryCount() {
        return 0;
    }

    /**
     * Always 0, because setTransition discards its argument.
     */
    public int getTransitionId() {
        return 0;
    }
}
