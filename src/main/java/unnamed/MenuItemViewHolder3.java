/*
 * Holds a SimpleMenuItemView row inside a RecyclerView, shows a SimInfo's title and description in
 * it, and forwards clicks on the row to a listener along with the adapter position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.ems.guipages.view.SimpleMenuItemView;

public class MenuItemViewHolder3 extends RecyclerView.ViewHolder implements View.OnClickListener {

	public OnItemClickListener clickListener;

	public static MenuItemViewHolder3 create(ViewGroup parentview, OnItemClickListener listener) {
		SimpleMenuItemView view = new SimpleMenuItemView(parentview.getContext());

		// Full parent width, height taken from the content.
		ViewGroup.LayoutParams newParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(newParams);

		return new MenuItemViewHolder3(view, listener);
	}


	public MenuItemViewHolder3(
			View view,
			OnItemClickListener listener) {

		super(view);
		this.clickListener = listener;

		view.setOnClickListener(this);
	}

	public void bindMenuItem(
			SimInfo item) {

		// The cast expects the view built by create; a holder constructed directly with another
		// view type throws ClassCastException here.
		SimpleMenuItemView itemView = (SimpleMenuItemView) this.itemView;

		itemView.setTitle(item.getTitle());
		itemView.setDescription(item.getDescription());
	}

	@Override
	public void onClick(View view) {
		// A null listener means clicks are ignored.
		if (this.clickListener != null) {
			// getAdapterPosition can be RecyclerView.NO_POSITION (-1) when the item is gone or not
			// yet laid out; that value is passed on unchanged.
			this.clickListener.onItemClick(view, getAdapterPosition());
		}
	}

	public interface OnItemClickListener {

		/**
		 * 
		 * @param view
		 *            the view clicked.
		 * @param position
		 *            the position in the adapter's list.
		 */
		void onItemClick(View view, int position);
	}
}
