/*
 * Switches an AppBarLayout between collapsing and fixed, depending on whether a RecyclerView's
 * contents already fit on screen. The visibility checks measure each view's offset from the app
 * bar's parent by summing getTop up the view hierarchy. The list counts as fitting when the app
 * bar and the first and last adapter items all lie fully inside that parent.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarScrollController
{
	public AppBarLayout appBarLayout;
	public RecyclerView recyclerView;
	public ViewGroup parentView;
	
	public AppBarScrollController(AppBarLayout appBarLayout, RecyclerView recyclerView)
	{

		this.appBarLayout = appBarLayout;
		this.recyclerView = recyclerView;
		// All offsets are measured against this parent, so every view that is checked must sit
		// somewhere beneath it.
		this.parentView = (ViewGroup)appBarLayout.getParent();


	}
	



	private void applyScrollFlags() {

		boolean isListFullyVisible = isListFullyVisible();

		// Nastavenie scrolling pre obsah AppBarLayout
		View contentView = appBarLayout.getChildAt(0);
		AppBarLayout.LayoutParams contentLp = (AppBarLayout.LayoutParams)contentView.getLayoutParams();
		int scrollFlags = 
			0
			| AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
			| AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED
		;

		// When everything fits, neither scroll flags nor a behavior are set, so the app bar cannot
		// scroll away. Otherwise it scrolls off and re-enters collapsed.
		if(isListFullyVisible)
		{
			scrollFlags = 0
			;
		}

		contentLp.setScrollFlags(
			scrollFlags
		);

		contentView.setLayoutParams(contentLp);

		// Nastavenie behavior pre AppBarLayout
		CoordinatorLayout.LayoutParams appBarLayoutLp = (CoordinatorLayout.LayoutParams)appBarLayout.getLayoutParams();
		AppBarLayout.Behavior behavior = null;

		if(!isListFullyVisible)
		{
			behavior = new AppBarLayout.Behavior();
		}

		appBarLayoutLp.setBehavior(behavior);
		appBarLayout.setLayoutParams(appBarLayoutLp);

	}
	

	
	public void scheduleScrollFlagsUpdate()
	{

		// Posted to the RecyclerView's message queue, so the flags are applied on a later pass of
		// the UI loop rather than during the caller.
		this.recyclerView.post(() ->
		{

			applyScrollFlags();

		});

	}
	

	public final boolean isItemFullyVisible(int position)
	{
		// Returns null for positions that currently have no bound view, such as items scrolled off
		// screen, and the item then counts as not visible.
		RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);

		return
			true
			&& viewHolder != null
			&& viewHolder.itemView != null
			&& viewHolder.itemView.getVisibility() == View.VISIBLE
			&& viewHolder.itemView.getParent() != null
			&& isViewFullyVisible(viewHolder.itemView)
		;
	}


	public final boolean isViewFullyVisible(View view)
	{
		int fromTop = 0;

		View tmpView = view;

		// Walks up the parents until it reaches parentView. For example, an item at top 40 inside
		// a RecyclerView at top 120 gives fromTop 160. With a height of 80, fromBottom is 240, and
		// the item is visible if parentView's bottom is at least 240.
		for(;tmpView != parentView; tmpView = (View) tmpView.getParent())
		{
			fromTop += tmpView.getTop();

		}

		int fromBottom = fromTop + view.getHeight();

		return 
			true
			&& fromTop >= 0
			&& fromBottom <= parentView.getBottom()
		;
		
	}


	public final boolean isListFullyVisible()
	{
		RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
		// Needs an adapter to be set. With an empty adapter, only the app bar check remains.
		int adapterSize = adapter.getItemCount();


		// Kontrolujem prvy i posledny prvok, po scroll flags je logicke ze nakonci to bude takto.
		
		return
			isViewFullyVisible(appBarLayout) &&
			(
				adapterSize == 0
				|| (isItemFullyVisible(0) && isItemFullyVisible(adapterSize - 1))
			)
		;
		
	}



}
