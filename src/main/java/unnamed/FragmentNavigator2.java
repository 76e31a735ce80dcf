package unnamed;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * @see FragmentTransactionWrapper
 */
public interface FragmentNavigator2 {

	/**
	 * Main page tag.
	 */
	String MAIN_PAGE_TAG = "MAIN_PAGE";

	/**
	 * Container that the tagless transaction methods operate on.
	 */
	@IdRes
	int getContainerId();

	void addOnBackStackChangedListener(androidx.fragment.app.FragmentManager.OnBackStackChangedListener listener);

	/**
	 * @return fragment manager instance.
	 */
	androidx.fragment.app.FragmentManager getFragmentManager();

	/**
	 * Starts new {@link FragmentTransactionWrapper} adding {@code fragment} with {@code tag}
	 * into the container keyed by {@code containerViewId}.
	 *
	 * @param containerViewId container id in which add new fragment
	 * @param fragment        added fragment
	 * @param tag             tag for added fragment
	 * @return FragmentTransactionWrapper implementation.
	 */
	FragmentTransactionWrapper addFragmentInto(final @IdRes int containerViewId,
											   final Fragment fragment, final String tag);

	/**
	 * Returns primary fragment.
	 *
	 * @return primary fragment or null if there is no such fragment
	 */
	@Nullable
	Fragment getPrimaryFragment();

	/**
	 * Starts new {@link FragmentTransactionWrapper} replacing the content of the container.
	 *
	 * @param containerViewId container id in which replace all fragments
	 * @param fragment        replaced fragment
	 * @param tag             tag for replaced fragment
	 * @return FragmentTransactionWrapper implementation.
	 */
	FragmentTransactionWrapper replaceFragment(final @IdRes int containerViewId, final Fragment fragment,
											   final String tag);

	/**
	 * Pops the back stack.
	 */
	void popBackStack();

	/**
	 * Returns to the given transaction in the back stack.
	 *
	 * @param transactionName name of the transaction
	 * @param flags           pop flags
	 */
	void popBackStackTo(final String transactionName, final int flags);

	/**
	 * Starts new {@link FragmentTransactionWrapper} adding {@code fragment} with {@code tag}.
	 *
	 * @param fragment added fragment
	 * @param tag      tag for which operation should be performed
	 * @return FragmentTransactionWrapper implementation.
	 */
	FragmentTransactionWrapper addWithTag(final Fragment fragment, final String tag);

	/**
	 * Starts new {@link FragmentTransactionWrapper} attaching the {@code fragment}.
	 *
	 * @param fragment fragment which should be attached
	 * @return FragmentTransactionWrapper implementation.
	 */
	FragmentTransactionWrapper attach(final Fragment fragment);

	/**
	 * Starts new {@link FragmentTransactionWrapper} attaching {@code fragment} with {@code tag}.
	 *
	 * @param fragment attached fragment
	 * @param tag      tag for which operation should be performed
	 * @return FragmentTransactionWrapper implementation.
	 */
	FragmentTransactionWrapper attachWithTag(final Fragment fragment, final String tag);

	/**
	 * Starts new {@link FragmentTransactionWrapper} removing given fragment.
	 *
	 * @param fragment fragment which should be removed
	 * @return FragmentTransactionWrapper implementation.
	 */
	FragmentTransactionWrapper remove(final Fragment fragment);

	/**
	 * Starts new {@link FragmentTransactionWrapper} detaching given fragment.
	 *
	 * @param fragment fragment which should be detached
	 * @return FragmentTransactionWrapper implementation.
	 */
	FragmentTransactionWrapper detach(final Fragment fragment);

	/**
	 * Starts new {@link FragmentTransactionWrapper} ensuring that {@code fragment} will be visible.
	 *
	 * @param fragment fragment which should be visible after commit
	 * @return FragmentTransactionWrapper implementation.
	 */
	FragmentTransactionWrapper show(final Fragment fragment);

	/**
	 * Starts new {@link FragmentTransactionWrapper} ensuring that {@code fragment} will be hidden.
	 *
	 * @param fragment fragment which should be hidden after commit
	 * @return FragmentTransactionWrapper implementation.
	 */
	FragmentTransactionWrapper hide(final Fragment fragment);

	/**
	 * Used to apply transition styles to transaction.
	 *
	 * @param style transition style
	 * @return FragmentTransactionWrapper implementation.
	 */
	FragmentTransactionWrapper setTransitionStyle(final int style);

	/**
	 * Method for setup custom transition animations.
	 *
	 * @return FragmentTransactionWrapper implementation.
	 */
	FragmentTransactionWrapper setCustomAnimations(
			int enter,
			int exit,
			int popEnter,
			int popExit);

	/**
	 * Sets style and theme.
	 *
	 * @param style Style
	 * @param theme Theme
	 * @return FragmentTransactionWrapper implementation.
	 */
	FragmentTransactionWrapper setStyle(final int style, final int theme);

	/**
	 * Disallow adding the fragment to the back stack.
	 *
	 * @return FragmentTransactionWrapper implementation.
	 */
	FragmentTransactionWrapper disallowAddToBackStack();

	/**
	 * Finds a fragment by its tag.
	 *
	 * @return {@link Fragment} with the given tag or null.
	 */
	Fragment findFragmentByTag(final String tag);

	/**
	 * Executes all queued operations.
	 */
	void commit();

	/**
	 * Starts a new {@link FragmentTransactionWrapper} from the transaction factory.
	 */
	FragmentTransactionWrapper beginTransaction();

	/**
	 * Replaces the factory that every new transaction is built with.
	 */
	void setTransactionFactory(TransactionFactory factory);

	/**
	 * Back stack name for a transaction that leaves the current page.
	 */
	String getTransactionTag();

	/**
	 * Starts new {@link FragmentTransactionWrapper} replacing the content of the container with
	 * {@code fragment}.
	 */
	FragmentTransactionWrapper replace(Fragment fragment);
}
