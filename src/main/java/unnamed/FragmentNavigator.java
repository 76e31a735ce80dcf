/*
 * Wraps a FragmentManager and one container id for page navigation. Most methods call
 * beginTransaction, which asks fragmentFactory for a fresh FragmentTransactionWrapper, apply one
 * operation and return that wrapper. Further steps must be chained on the returned object, since
 * each navigator call starts a separate transaction. The back-stack methods act directly on the
 * manager and do nothing once its state is saved. setTransactionFactory changes how wrappers are
 * created for every later call.
 */
package unnamed;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class FragmentNavigator implements FragmentNavigator2 {
    public FragmentManager fragmentManager;
    public int containerId;
    /**
     * The default factory builds a wrapper from the manager and the container id.
     */
    public TransactionFactory fragmentFactory = FragmentTransactionWrapper::new;

    public FragmentNavigator(FragmentManager fragmentManager, @IdRes int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    @Override
    public FragmentTransactionWrapper addFragmentInto(@IdRes int i, Fragment fragment, String str) {
        return beginTransaction().add(i, fragment, str);
    }

    @Override
    public FragmentTransactionWrapper setTransitionStyle(int i) {
        return beginTransaction().setTransitionStyle(i);
    }

    @Override
    public FragmentTransactionWrapper setCustomAnimations(int i, int i2, int i3, int i4) {
        return beginTransaction().setCustomAnimations(i, i2, i3, i4);
    }

    @Override
    public Fragment findFragmentByTag(String str) {
        return fragmentManager.findFragmentByTag(str);
    }

    @Override
    public FragmentTransactionWrapper attach(Fragment fragment) {
        return beginTransaction().attach(fragment);
    }

    @Override
    public void commit() {
        if (!fragmentManager.isStateSaved()) {
            fragmentManager.popBackStack();
        }
    }

    @Override
    public void popBackStack() {
        // Skipped after state is saved, because FragmentManager rejects back-stack pops at that
        // point with an IllegalStateException.
        if (!fragmentManager.isStateSaved()) {
            // Flag 0 pops the entries above the newest MAIN_PAGE entry but keeps that entry; show
            // records its transactions under this name.
            fragmentManager.popBackStackImmediate("MAIN_PAGE", 0);
        }
    }

    @Override
    @Nullable
    public Fragment getPrimaryFragment() {
        // Null when nothing is in the container.
        return fragmentManager.findFragmentById(containerId);
    }

    @Override
    public FragmentTransactionWrapper addWithTag(Fragment fragment, String str) {
        return beginTransaction().add(fragment, str);
    }

    @Override
    public void setTransactionFactory(TransactionFactory factory) {
        fragmentFactory = factory;
    }

    @Override
    public FragmentTransactionWrapper hide(Fragment fragment) {
        return beginTransaction().hide(fragment);
    }

    @Override
    public FragmentTransactionWrapper replaceFragment(@IdRes int i, Fragment fragment, String str) {
        return beginTransaction().replace(i, fragment, str);
    }

    @Override
    public int getContainerId() {
        return containerId;
    }

    @Override
    public FragmentTransactionWrapper show(Fragment fragment) {
        return beginTransaction().detach(fragment).addToBackStack("MAIN_PAGE");
    }

    @Override
    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    @Override
    public void popBackStackTo(String str, int i) {
        if (!fragmentManager.isStateSaved()) {
            fragmentManager.popBackStack(str, i);
        }
    }

    @Override
    public FragmentTransactionWrapper beginTransaction() {
        // Every transaction method goes through here, so each one returns a distinct wrapper.
        return fragmentFactory.create(fragmentManager, containerId);
    }

    @Override
    public FragmentTransactionWrapper remove(Fragment fragment) {
        return beginTransaction().remove(fragment);
    }

    @Override
    public FragmentTransactionWrapper attachWithTag(Fragment fragment, String str) {
        return beginTransaction().attachWithTag(fragment, str);
    }

    @Override
    public FragmentTransactionWrapper setStyle(int style, int theme) {
        return beginTransaction().setStyle(style, theme);
    }

    @Override
    public FragmentTransactionWrapper detach(Fragment fragment) {
        return beginTransaction().detach(fragment);
    }

    @Override
    public void addOnBackStackChangedListener(FragmentManager.OnBackStackChangedListener listener) {
        fragmentManager.addOnBackStackChangedListener(listener);
    }

    @Override
    public FragmentTransactionWrapper replace(Fragment fragment) {
        return beginTransaction().replaceInContainer(fragment);
    }

    @Override
    public FragmentTransactionWrapper disallowAddToBackStack() {
        return beginTransaction().disallowAddToBackStack();
    }

    /**
     * The tag of the page shown now, so popBackStackTo can return to it; null when none is shown.
     */
    @Override
    public String getTransactionTag() {
        Fragment current = getPrimaryFragment();
        // A fragment that was added without a tag also yields null.
        return current != null ? current.getTag() : null;
    }
}
