package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Menu items adapter
 */
public class ItemAdapter extends androidx.recyclerview.widget.ListAdapter<SimInfo, MenuItemViewHolder3> {

    public OnItemClickListener itemClickListener;

    /**
     * The first check decides if two rows are the same SIM; the second only if the same row
     * changed.
     */
    public static final androidx.recyclerview.widget.DiffUtil.ItemCallback<SimInfo> DIFF_CALLBACK = new androidx.recyclerview.widget.DiffUtil.ItemCallback<SimInfo>() {
        @Override
        public boolean areContentsTheSame(@NonNull SimInfo oldItem, @NonNull SimInfo newItem) {
            // items are identified by name and IMSI
            return oldItem.getName().equals(newItem.getName())
                    && oldItem.getImsi().equals(newItem.getImsi());
        }

        @Override
        public boolean areItemsTheSame(@NonNull SimInfo oldItem, @NonNull SimInfo newItem) {
            // Only state is compared, so other field changes do not redraw a row.
            return oldItem.getState() == newItem.getState();
        }
    };

    public ItemAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuItemViewHolder3 holder, final int position) {
        final SimInfo simInfo = getItem(position);
        holder.bindMenuItem(simInfo);
    }

    @NonNull
    @Override
    public MenuItemViewHolder3 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The click lambda reads the listener at click time, so setting it later still works.
        return MenuItemViewHolder3.create(
                parent,
                (view, position) -> dispatchItemClick(view, position)
        );
    }

    /**
     * Dispatch the click event to the registered listener.
     *
     * @param view the view that was clicked
     * @param position the item position
     */
    private void dispatchItemClick(View view, int position) {
        if (itemClickListener != null) {
            // The item is looked up again at click time, so the position must still be valid.
            itemClickListener.onItemClick(view, position, getItem(position));
        }
    }

    /**
     * Set listener to notify it about menu items click events.
     *
     * @param itemClickListener the listener
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Callback used to notify about menu item click events.
     */
    public interface OnItemClickListener {

        /**
         * Called on item click.
         *
         * @param view the view that was clicked
         * @param position the position of the clicked view
         * @param simInfo the clicked item object.
         */
        void onItemClick(View view, int position, SimInfo simInfo);
    }
}
