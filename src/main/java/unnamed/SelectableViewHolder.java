package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder for selectable elements inside recycler view.
 */
public class SelectableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    public final TextView textView;

    public OnItemActionListener actionListener;

    /**
     * @param view detail layout of selectable item
     * @param listener listener for view holder
     */
    public SelectableViewHolder(View view, OnItemActionListener listener) {
        super(view);
        textView = view.findViewById(ResourceIds.txt_item_name_caption);

        actionListener = listener;
        if (actionListener != null) {
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }
    }

    /**
     * Creates the type of ViewHolder needed by the adapter
     *
     * @param parent parent of this View
     * @param listener listener for the ViewHolder
     * @return newly created SelectableViewHolder
     */
    public static SelectableViewHolder create(ViewGroup parent, OnItemActionListener listener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(DialogStyle.selectable_item, parent, false);

        return new SelectableViewHolder(view, listener);
    }

    /**
     * Bind a GroupedItem to this view. Bound item will be displayed inside view wrapped by this view holder.
     *
     * @param item item to be bound.
     */
    public void bindItem(GroupedItem2 item) {
        textView.setText(item.getTitle());

        LocaleUtils.applyLegacyRtl(itemView);
    }

    /**
     * Callback for item click on the ViewHolder
     */
    @Override
    public void onClick(View view) {

        int position = getAdapterPosition();
        if (RecyclerView.NO_POSITION != position) {
            actionListener.onItemClick(position);
        }
    }

    /**
     * Callback for item long click on the ViewHolder
     */
	@Override
	public boolean onLongClick(View view) {
		int position;
		if (RecyclerView.NO_POSITION != (position = this.getAdapterPosition())) {
			this.actionListener.onItemLongClick(position);
		}

		return true;
	}

    /**
     * Interface for listening to events on view holder.
     */
    public interface OnItemActionListener {

        /**
         * Invoked when user clicks on item inside this view holder
         *
         * @param position position of clicked item
         */
        void onItemClick(int position);

        /**
         * Invoked when user long clicks on item inside this view holder
         *
         * @param position position of clicked item
         */
        void onItemLongClick(int position);
    }
}
