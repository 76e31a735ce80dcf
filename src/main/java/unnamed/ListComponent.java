package unnamed;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

/**
 * List managed component
 */

public interface ListComponent {

	/**
	 * Callback on user actions
	 */
	interface ListComponentListener {

		/**
		 * Callback on swipe item
		 *
		 * @param position positon in list
		 * @param id       item id
		 */
		void onSwipe(int position, @Nullable String id);

		/**
		 * Callback on item click
		 *
		 * @param position positon in list
		 * @param id       item id
		 */
		void onItemClick(int position, @Nullable String id);

		/**
		 * Callback on item long click
		 *
		 * @param position positon in list
		 * @param id       item id
		 */
		void onItemLongClick(int position, @Nullable String id);

		/**
		 * Callback on button click
		 *
		 * @param position positon in list
		 * @param id       item id
		 */
		void onButtonClick(int position, @Nullable String id);

		/**
		 * Callback on menu click
		 *
		 * @param position positon in list
		 * @param id       item id
		 */
		void onMenuClick(int position, @Nullable String id);

		/**
		 * Callback on checkbox state changed
		 *
		 * @param position positon in list
		 * @param id       item id
		 */
		void onCheckChanged(int position, @Nullable String id);

		/**
		 * Callback on action select
		 *
		 * @param position position in list
		 * @param id       item id
		 */
		void onActionSelected(int position, @Nullable String id);

		/**
		 * Expand button clicked
		 * @param position position in list
		 * @param id       item id
		 */
		void onExpand(int position, @Nullable String id);
	}

	/**
	 * Return component layout resource id
	 */
	@LayoutRes
	int getLayoutResId();

	/**
	 * Hands the component its backing data holder.
	 */
	void setData(LifecycleHolder data);

	/**
	 * Return items enabled status
	 */
	boolean areItemsEnabled();

	/**
	 * Return item state
	 *
	 * @return <code>true</code> is item in expanded state
	 */
	boolean isExpanded();

	/**
	 * Makes the component visible; hide reverses it.
	 */
	void show();

	void hide();

	/**
	 * resets component to original state
	 */
	void reset();

	/**
	 * Add header
	 */
	void addHeaderView(View view);

	/**
	 * Set {@link ListComponentListener}
	 *
	 * @param listener listener
	 */
	void setListener(ListComponentListener listener);

	/**
	 * Set background
	 */
	void setBackgroundColor(@ColorInt int color);
}
