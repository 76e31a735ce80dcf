/*
 * Shows a linked empty view instead of the list whenever the adapter has no items, and assigns row
 * and column positions to children for grid layout animations. setAdapter moves the single
 * dataObserver from the old adapter to the new one, so changes, insertions and removals in the
 * current adapter all reach updateEmptyState through refreshEmptyState. setEmptyView and
 * setAdapter also update the state at once, while setDefaultInvisibleState only takes effect at
 * the next update.
 */
package com.quanorix.commongui.gui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * {@link RecyclerView} which use linked {@link View} to display empty state.
 */
public class EmptyRecyclerView extends RecyclerView {
	/**
	 * The view shown while the adapter is empty; while it is null, updateEmptyState changes
	 * nothing.
	 */
	public View emptyView;
	/**
	 * Visibility given to whichever of the two views is hidden; it is INVISIBLE unless changed,
	 * and GONE would also free the hidden view's space.
	 */
	public int defaultInvisibleState = View.INVISIBLE;

	public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * Registered only with the current adapter; item range changes and moves are not overridden,
	 * so they leave the empty state as it was.
	 */
	public final AdapterDataObserver dataObserver = new AdapterDataObserver() {
		@Override
		public void onChanged()
		{
			refreshEmptyState(EmptyRecyclerView.this);
		}

		@Override
		public void onItemRangeRemoved(int positionStart, int itemCount)
		{
			refreshEmptyState(EmptyRecyclerView.this);
		}

		@Override
		public void onItemRangeInserted(int positionStart, int itemCount)
		{
			refreshEmptyState(EmptyRecyclerView.this);
		}
	};

	public final void updateEmptyState()
	{
		// Needs both an empty view and an adapter, otherwise both visibilities stay as they were.
		if (emptyView != null && getAdapter() != null) {
			final boolean isEmpty = getAdapter().getItemCount() == 0;
			// Exactly one of the two views ends up visible: with 0 items the empty view is shown
			// and the list gets defaultInvisibleState.
			emptyView.setVisibility(isEmpty ? View.VISIBLE : defaultInvisibleState);
			setVisibility(isEmpty ? defaultInvisibleState : View.VISIBLE);
		}
	}

	@Override
	public void attachLayoutAnimationParameters(View child, ViewGroup.LayoutParams params, int index,
	                                            int count)
	{
		final LayoutManager layoutManager = getLayoutManager();
		// Grid layouts need row and column indices for GridLayoutAnimationController; other layout
		// managers use the default parameters.
		if (layoutManager instanceof GridLayoutManager) {
			GridLayoutAnimationController.AnimationParameters animationParams =
					(GridLayoutAnimationController.AnimationParameters) params.layoutAnimationParameters;
			if (animationParams == null) {
				// If there are no animation parameters, create new once and attach them to
				// the LayoutParams.
				animationParams = new GridLayoutAnimationController.AnimationParameters();
			}
			int columns = ((GridLayoutManager) layoutManager).getSpanCount();
			// Positions are counted from the last child, e.g. count 6, 3 columns, index 4:
			// invertedIndex 1, rowsCount 2, column 3-1-1=1, row 2-1-0=1.
			int invertedIndex = count - 1 - index;
			animationParams.count = count;
			animationParams.index = index;
			animationParams.columnsCount = columns;
			animationParams.rowsCount = count / columns;
			animationParams.column = columns - 1 - (invertedIndex % columns);
			animationParams.row = animationParams.rowsCount - 1 - (invertedIndex / columns);

			// Stores the parameters back so a newly created object is attached to the
			// LayoutParams.
			params.layoutAnimationParameters = animationParams;
		} else {
			super.attachLayoutAnimationParameters(child, params, index, count);
		}
	}

	@Override
	public void setAdapter(Adapter adapter)
	{
		final Adapter oldAdapter = getAdapter();
		if (oldAdapter != null) {
			// Unregistering before the swap keeps the old adapter from updating this view.
			oldAdapter.unregisterAdapterDataObserver(dataObserver);
		}

		super.setAdapter(adapter);

		if (adapter != null) {
			adapter.registerAdapterDataObserver(dataObserver);
		}

		// The observer reports only later data events, so the new adapter's state is applied here.
		updateEmptyState();
	}

	public void setEmptyView(View emptyView)
	{
		this.emptyView = emptyView;
		updateEmptyState();
	}

	public void setDefaultInvisibleState(int defaultInvisibleState)
	{
		this.defaultInvisibleState = defaultInvisibleState;
	}

	public static void refreshEmptyState(EmptyRecyclerView view)
	{
		view.updateEmptyState();
	}
}
