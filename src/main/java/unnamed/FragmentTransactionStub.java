/*
 * Implements FragmentNavigator2 as an inert navigator. Each transaction-building call ignores its
 * arguments and returns the one NoOpFragmentTransaction created in the constructor, so chained
 * calls keep working without touching any fragment. Commit, back-stack and listener methods do
 * nothing, and lookups return null. getFragmentManager returns the PlaceholderFragment the
 * transaction was built on.
 */
package unnamed;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class FragmentTransactionStub implements FragmentNavigator2 {

    /**
     * The same instance comes back from every builder method and from beginTransaction, so no call
     * ever yields a fresh transaction.
     */
    public NoOpFragmentTransaction transactionStub;
    /**
     * Never assigned in this class, so it keeps Java's default of 0 unless outside code sets this
     * public field.
     */
    public int count;
    public androidx.fragment.app.FragmentManager fragmentManager;

    /**
     * containerId is handed only to the transaction and is not stored here.
     */
    public FragmentTransactionStub(@IdRes int containerId) {
        PlaceholderFragment manager = new PlaceholderFragment();
        fragmentManager = manager;
        // getFragmentManager returns the same do-nothing manager this transaction was built on.
        transactionStub = new NoOpFragmentTransaction(manager, containerId);
    }

    @Override
    public FragmentTransactionWrapper addFragmentInto(int fragmentContainerId, Fragment fragment, String tag) {
        // The fragment and tag are ignored; the shared transaction is returned as is.
        return transactionStub;
    }

    @Override
    public FragmentTransactionWrapper setTransitionStyle(int transit) {
        return transactionStub;
    }

    @Override
    public FragmentTransactionWrapper setCustomAnimations(int enter,
                                                          int exit, int popEnter, int popExit) {
        return transactionStub;
    }

    @Override
    public FragmentTransactionWrapper attach(Fragment fragment) {
        return transactionStub;
    }

    @Override
    public FragmentTransactionWrapper addWithTag(Fragment fragment, String tag) {
        return transactionStub;
    }

    @Override
    public FragmentTransactionWrapper hide(Fragment fragment) {
        return transactionStub;
    }

    @Override
    public FragmentTransactionWrapper replaceFragment(int containerViewId, Fragment fragment, String tag) {
        return transactionStub;
    }

    @Override
    public int getContainerId() {
        // Reports count (0 by default), not the containerId passed to the constructor.
        return count;
    }

    /**
     * Nothing is recorded by the builder methods here, so there is nothing to apply.
     */
    @Override
    public void commit() {

    }

    @Override
    public void popBackStack() {

    }

    @Override
    public FragmentTransactionWrapper show(Fragment fragment) {
        return transactionStub;
    }

    @Override
    public androidx.fragment.app.FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    @Override
    public FragmentTransactionWrapper disallowAddToBackStack() {
        return transactionStub;
    }

    @Nullable
    @Override
    public Fragment getPrimaryFragment() {
        // Always null, so callers must null-check before using the result.
        return null;
    }

    @Override
    public FragmentTransactionWrapper remove(Fragment fragment) {
        return transactionStub;
    }

    @Override
    public FragmentTransactionWrapper attachWithTag(Fragment fragment, String tag) {
        return transactionStub;
    }

    @Override
    public FragmentTransactionWrapper setStyle(int style, int theme) {
        return transactionStub;
    }

    @Override
    public void popBackStackTo(String fragmentId, int flags) {

    }

    @Override
    public FragmentTransactionWrapper detach(Fragment fragment) {
        return transactionStub;
    }

    @Override
    public Fragment findFragmentByTag(String tag) {
        // No fragment is ever held, so every tag lookup yields null.
        return null;
    }

    @Override
    public void addOnBackStackChangedListener(androidx.fragment.app.FragmentManager.OnBackStackChangedListener listener) {
        // do nothing
    }

    @Override
    public FragmentTransactionWrapper beginTransaction() {
        // Returns the shared transaction instead of starting a new one; two calls give the
        // identical object.
        return transactionStub;
    }

    @Override
    public void setTransactionFactory(TransactionFactory factory) {
        // do nothing
    }

    @Override
    public String getTransactionTag() {
        return null;
    }

    @Override
    public FragmentTransactionWrapper replace(Fragment fragment) {
        return transactionStub;
    }
}
